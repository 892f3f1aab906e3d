// Stand-in for Firebase Remote Config's internal fetch handler (ConfigFetchHandler), which the code reaches
// as com.google.firebase.remoteconfig.internal.a_2: g.a is the settings store, i the default minimum fetch
// interval, e the fetched-configs cache, c the executor.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import configcache.ConfigCache;

public final class a_2 {
    public static final long i = 43200L;

    public final Metadata g;
    public final ConfigCache e = new ConfigCache();
    public final Executor c;

    public a_2(Context context, Executor executor) {
        this.g = new Metadata(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        this.c = executor;
    }

    /** ConfigMetadataClient: a is its SharedPreferences. */
    public static final class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences a) {
            this.a = a;
        }
    }
}
