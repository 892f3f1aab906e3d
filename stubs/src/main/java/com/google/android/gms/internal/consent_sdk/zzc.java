// Stand-in for UMP's internal component holder (consent_sdk.zzc) that the code calls directly:
// a(context) is the holder, b() the ConsentInformation, c() the form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {
    private static zzc instance;
    private final zzl consentInformation = new zzl();
    private final zzbb formLoader = new zzbb();

    public static synchronized zzc a(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public zzl b() {
        return consentInformation;
    }

    public zzbb c() {
        return formLoader;
    }
}
