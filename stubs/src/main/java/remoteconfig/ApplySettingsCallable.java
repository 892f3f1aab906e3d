// Stand-in for Firebase Remote Config's setConfigSettingsAsync callable (remoteconfig.ApplySettingsCallable):
// stores the settings where the fetch handler reads them.
package remoteconfig;

import java.util.concurrent.Callable;

public final class ApplySettingsCallable implements Callable<Void> {
    public final RemoteConfig remoteConfig;
    public final RemoteConfigSettings settings;

    public ApplySettingsCallable(RemoteConfig remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.g.a.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
