// Stand-in for Google's User Messaging Platform (user-messaging-platform, not served here): com.google.android.ump.ConsentRequestParameters.
package com.google.android.ump;

/** Parameters of a consent request. */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
