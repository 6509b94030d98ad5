// Stand-in for Google's User Messaging Platform (user-messaging-platform, not served here): com.google.android.ump.ConsentDebugSettings.
package com.google.android.ump;

import android.content.Context;

/** Debug settings for the consent request; kept, used by nothing here. */
public class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
