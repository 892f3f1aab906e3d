/*
 * Click handler that dispatches on actionType. A value of 0 opens MainActivity's site dialog for
 * one fixed site name. A value of 1 requires a non-null consent manager, then passes the activity
 * and a ConsentFormDismissListener into the consent SDK call chain. Any other value closes a
 * RenameDialog's dialog.
 */
package app.listeners2;

import android.view.View;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import app.ui.ConsentManager;
import app.ui2.RenameDialog;

import java.util.Objects;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;
    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: { MainActivity activity = ((MainActivity) this.host); activity.showSiteDialog("Buzz Video"); break; }
            case 1: { MainActivity activity = ((MainActivity) this.host);
                ConsentManager consentManager1 = activity.consentManager; Objects.requireNonNull(consentManager1); zzc.a(activity).c().e(activity, new ConsentFormDismissListener(activity)); break; }
            default: {
                RenameDialog renameDialog = (RenameDialog) this.host; renameDialog.dialog.dismiss();
                break;
            }
        }
    }

    public MainMenuClickListener(Object host, int actionType) {
        this.host = host;
        this.actionType = actionType;
    }
}
