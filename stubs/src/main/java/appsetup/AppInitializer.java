// Stand-in for FirebaseApp.initializeApp, which the code calls as appsetup.AppInitializer.initializeApp:
// keeps the application context for the Remote Config stand-in.
package appsetup;

import android.content.Context;

public final class AppInitializer {
    public static Context context;

    public static void initializeApp(Context ctx) {
        if (context == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }
}
