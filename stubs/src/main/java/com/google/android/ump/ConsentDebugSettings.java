// Stand-in for UMP's ConsentDebugSettings (com.google.android.ump.ConsentDebugSettings).
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    ConsentDebugSettings(Builder builder) {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * The value is discarded here, whereas the SDK applies it to consent requests.
         */
        public Builder setDebugGeography(int geography) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
