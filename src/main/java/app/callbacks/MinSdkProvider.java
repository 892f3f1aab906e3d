/*
 * Stateless provider instances that read an app's minSdkVersion, hand release events to the
 * default handler, and ignore Database input.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import database.Database;
import androidx.arch.core.util.Function;

import library.registry.LibraryComponents;
import loading.LoadTask;

public final class MinSdkProvider implements Function, LoadTask.ReleaseCallback, LibraryComponents.VersionSupplier {

    @Override
    public Object apply(Object o) {
        Database db = (Database)o;
        // The Database cast checks the input type, but the method returns null for any Database.
        return null;
    }
    public static final MinSdkProvider nameProvider = new MinSdkProvider();
    @Override
    public void onReleased() {LoadTask.ReleaseCallback.releaseDefault();}
    public static final MinSdkProvider sizeProvider = new MinSdkProvider();
    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context)context).getApplicationInfo();
        // Reports the minimum SDK as a decimal string, e.g. 21 becomes "21", or an empty string
        // when the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
    public static final MinSdkProvider versionProvider = new MinSdkProvider();
}
