// Stand-in for Firebase Remote Config's internal fetch step (configcache.FetchContinuation): no server is
// reached; the fetch completes with no new values.
package configcache;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    public final a_2 fetchHandler;
    public final long minimumFetchIntervalInSeconds;

    public FetchContinuation(a_2 fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> task) {
        return Tasks.forResult(null);
    }
}
