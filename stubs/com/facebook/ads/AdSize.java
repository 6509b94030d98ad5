// Stand-in for the Meta Audience Network SDK (audience-network-sdk, not served here): com.facebook.ads.AdSize.
package com.facebook.ads;

/** A banner size; the height in dp. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
