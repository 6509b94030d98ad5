// Stand-in for the Meta Audience Network SDK (audience-network-sdk, not served here): com.facebook.ads.AdListener.
package com.facebook.ads;

/** Hears a banner's events, on the main thread. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
