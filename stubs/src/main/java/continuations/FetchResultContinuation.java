// Stand-in for Firebase Remote Config's internal step that drops the fetch response
// (continuations.FetchResultContinuation).
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configcache.ConfigContainer;

public final class FetchResultContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public static final FetchResultContinuation INSTANCE = new FetchResultContinuation();

    @Override
    public Task<Void> then(ConfigContainer fetched) {
        return Tasks.forResult(null);
    }
}
