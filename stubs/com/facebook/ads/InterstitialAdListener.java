// Stand-in for the Meta Audience Network SDK (audience-network-sdk, not served here): com.facebook.ads.InterstitialAdListener.
package com.facebook.ads;

/** Hears an interstitial's events, on the main thread. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
