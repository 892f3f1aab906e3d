package app.listeners2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Stateless runnable kept as one shared instance; running it only reads the static navigation view
 * and changes nothing.
 */
public final class NavViewRefresher implements Runnable {
    public static final NavViewRefresher INSTANCE = new NavViewRefresher();

    @Override
    public final void run() {
        // Only reads the shared navigation view; nothing else happens here.
        BottomNavigationView it = MainActivity.bottomNavigation;
    }
}
