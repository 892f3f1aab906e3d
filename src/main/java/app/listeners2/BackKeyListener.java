package app.listeners2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Shared stateless instance that turns the back key into a dialog cancel.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        BottomNavigationView bottomNavigationView = MainActivity.bottomNavigation;
        // 4 is KeyEvent.KEYCODE_BACK; other keys return false so the default handling still runs.
        if (keyCode != 4) {
            return false;
        }
        dialog.cancel();
        return true;
    }
}
