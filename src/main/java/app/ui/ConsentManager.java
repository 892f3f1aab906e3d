/*
 * Holds the ConsentInformation that the constructor obtains from a Context through zzc;
 * ConsentCallback declares no methods, and the consent handlers cast it to ConsentResultHandler.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.ump.ConsentInformation;

public class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInformation consentInfo;

    // Callback Interface
    public interface ConsentCallback {
    }

    public ConsentManager(Context context) {
        this.consentInfo = zzc.a(context).b();
    }
}
