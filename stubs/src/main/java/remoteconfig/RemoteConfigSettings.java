// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (remoteconfig.RemoteConfigSettings).
package remoteconfig;

/**
 * Copies a Builder's minimum fetch interval (default 43200 seconds, twelve hours) and fetch
 * timeout (default 60 seconds). This stub's Builder sets them through public fields, unlike
 * Firebase's builder, which uses setter methods.
 */
public final class RemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;
    public final long fetchTimeoutInSeconds;

    public RemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }

    public static class Builder {
        public long minimumFetchIntervalInSeconds = 43200L;
        public long fetchTimeoutInSeconds = 60L;
    }
}
