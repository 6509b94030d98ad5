// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): com.google.android.gms.ads.LoadAdError.
package com.google.android.gms.ads;

/** Why a load failed (never here: every load succeeds). */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
