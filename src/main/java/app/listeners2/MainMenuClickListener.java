package app.listeners2;

import android.view.View;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
            case 0: { MainActivity c = ((MainActivity) this.host); BottomNavigationView bottomNavigationView = MainActivity.bottomNavigation; c.showSiteDialog("Buzz Video"); break; }
            case 1: { MainActivity c = ((MainActivity) this.host);
                ConsentManager consentManager1 = c.consentManager; Objects.requireNonNull(consentManager1); zzc.a(c).c().e(c, new ConsentFormDismissListener(c)); break; }
            default: {
                RenameDialog r = (RenameDialog) this.host; r.dialog.dismiss();
                break;
            }
        }
    }

    public MainMenuClickListener(Object host, int actionType) {
        this.host = host;
        this.actionType = actionType;
    }
}
