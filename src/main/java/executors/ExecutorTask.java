/*
 * Background task of the splash: for kind 2 it removes every dynamic launcher shortcut of the app.
 */
package executors;

import android.content.pm.ShortcutManager;
import android.os.Build;

/**
 * Background task of the splash (kind 2): refreshes the app's dynamic launcher shortcuts.
 */
public final class ExecutorTask implements Runnable {
    public final Object owner;
    public final Object extra;
    public final int kind;

    public ExecutorTask(Object owner, Object extra, int kind) {
        this.owner = owner;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing. ShortcutManager exists only from API 25 (N_MR1), so older
        // devices skip the call. For kind 2, extra must be a ShortcutManager.
        if (kind == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = (ShortcutManager) extra;
            shortcutManager.removeAllDynamicShortcuts();
        }
    }
}
