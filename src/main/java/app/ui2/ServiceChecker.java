/*
 * Checks whether a service class is running by scanning the system's list of running services for
 * its name.
 */
package app.ui2;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells whether a service of this app is running, such as the DownloadManager.
 */
public final class ServiceChecker {

    private ServiceChecker() {
    }

    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                // Matching is on the fully qualified class name, so a same-named class in another
                // package does not count.
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
