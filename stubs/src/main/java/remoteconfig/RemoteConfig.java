// Stand-in for Firebase Remote Config (FirebaseRemoteConfig, reached by the code as remoteconfig.RemoteConfig):
// values come from the defaults the app puts into defaultsCache (res/xml/remote_config_defaults); a fetch
// completes with no new values, so nothing is ever activated over them.
package remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.Executor;

import com.google.firebase.FirebaseApp;
import configcache.ConfigCache;
import configcache.ConfigContainer;

public final class RemoteConfig {
    private static RemoteConfig instance;

    /**
     * Runs each task at once on the calling thread, where Firebase Remote Config uses background
     * threads.
     */
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
    public final Context context;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final a_2 fetchHandler;

    private RemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new a_2(context, executor);
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** The value of a key as a string: activated value, else the default, else "". */
    public String getValue(String key) {
        ConfigContainer activated = activatedCache.current;
        if (activated != null && activated.configs.has(key)) {
            return activated.configs.optString(key, "");
        }
        ConfigContainer defaults = defaultsCache.current;
        if (defaults != null && defaults.configs.has(key)) {
            return defaults.configs.optString(key, "");
        }
        return "";
    }
}
