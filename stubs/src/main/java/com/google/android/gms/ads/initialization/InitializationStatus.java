// Stand-in for Google Mobile Ads' InitializationStatus
// (com.google.android.gms.ads.initialization.InitializationStatus).
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();

    /**
     * Not part of the SDK's interface; it reports no adapters.
     */
    InitializationStatus READY = new InitializationStatus() {
        @Override
        public Map<String, Object> getAdapterStatusMap() {
            return Collections.emptyMap();
        }
    };
}
