// Stand-in for the Meta Audience Network SDK (audience-network-sdk, not served here): com.facebook.ads.AudienceNetworkAds.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up here. */
    public static void initialize(Context context) {
    }
}
