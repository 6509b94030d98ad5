// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): com.google.android.gms.ads.AdError.
package com.google.android.gms.ads;

public class AdError {
    private final int code;

    public AdError(int code, String message) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
