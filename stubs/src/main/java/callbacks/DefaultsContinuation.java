// Stand-in for Firebase Remote Config's internal step after the defaults are stored
// (callbacks.DefaultsContinuation).
package callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configcache.ConfigContainer;

public final class DefaultsContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public static final DefaultsContinuation INSTANCE = new DefaultsContinuation();

    @Override
    public Task<Void> then(ConfigContainer container) {
        return Tasks.forResult(null);
    }
}
