// Stand-in for the Meta Audience Network SDK (audience-network-sdk, not served here): com.facebook.ads.Ad.
package com.facebook.ads;

/** An ad of any kind, handed to the listeners. */
public interface Ad {
}
