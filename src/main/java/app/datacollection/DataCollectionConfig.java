/*
 * Decides once, at construction, whether data collection is on. A value stored in device-protected
 * shared preferences wins; otherwise the manifest metadata flag is read; if neither exists the
 * answer is true. The result is cached in enabled and is not read again later.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

import pb.c_2;

/** Class to manage if data collection is enabled or disabled. */
public class DataCollectionConfig {
  public final Context context;
  public final SharedPreferences prefs;
  public final c_2 dependency;
  public boolean enabled;

  /** The name of the metadata value for whether data collection is enabled by default. */
  private static final String FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED =
      "firebase_data_collection_default_enabled";

  public DataCollectionConfig(Context context, String preferencesKey, c_2 dependency) {
    // Device-protected storage can be read before the user first unlocks the device, so the
    // preferences opened below work in direct-boot mode.
    this.context = ContextCompat.createDeviceProtectedStorageContext(context);
    prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + preferencesKey,
      Context.MODE_PRIVATE);
    this.dependency = dependency;
    // This must come last because isEnabled reads prefs and context, which are assigned above.
    this.enabled = isEnabled();
  }

  private boolean isEnabled() {
    if (prefs.contains(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
      // The default of true is never used, since contains has already confirmed the key.
      return prefs.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED, true);
    }
    return readBooleanFromPlist();
  }

  private boolean readBooleanFromPlist() {
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
          packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

        // A null bundle, a missing key or a NameNotFoundException all fall through to the default
        // below.
        if (applicationInfo != null
            && applicationInfo.metaData != null
            && applicationInfo.metaData.containsKey(
                FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
          return applicationInfo.metaData.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
    }
    return true; // default to true if no setting is found
  }
}
