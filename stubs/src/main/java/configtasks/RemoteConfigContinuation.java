// Stand-in for Firebase Remote Config's activate step (configtasks.RemoteConfigContinuation): the fetch
// brought no new values, so nothing is activated (false).
package configtasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remoteconfig.RemoteConfig;

public final class RemoteConfigContinuation implements SuccessContinuation<Void, Boolean> {
    public final RemoteConfig remoteConfig;

    public RemoteConfigContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return Tasks.forResult(Boolean.FALSE);
    }
}
