// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): com.google.android.gms.ads.RequestConfiguration.
package com.google.android.gms.ads;

import java.util.List;

/** Ad request settings; the builder only keeps what it is given. */
public class RequestConfiguration {
    public static class Builder {
        private List<String> testDeviceIds;

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds;
            return this;
        }
    }
}
