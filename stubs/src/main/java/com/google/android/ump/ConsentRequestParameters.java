// Stand-in for UMP's ConsentRequestParameters (com.google.android.ump.ConsentRequestParameters).
package com.google.android.ump;

public class ConsentRequestParameters {
    private final ConsentDebugSettings debugSettings;

    ConsentRequestParameters(Builder builder) {
        this.debugSettings = builder.debugSettings;
    }

    public static class Builder {
        ConsentDebugSettings debugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            this.debugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
