// Stand-in for Firebase Remote Config's internal ConfigCacheClient: an in-memory container.
package configcache;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    public ConfigContainer current;

    /**
     * Unlike Firebase's cache client, put writes nothing to disk.
     */
    public Task<ConfigContainer> put(ConfigContainer container) {
        current = container;
        return Tasks.forResult(container);
    }

    public Task<ConfigContainer> b() {
        return Tasks.forResult(current);
    }
}
