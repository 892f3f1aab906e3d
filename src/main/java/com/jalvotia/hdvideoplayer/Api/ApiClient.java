package com.jalvotia.hdvideoplayer.Api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalvotia.hdvideoplayer.R;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for Fbapi. Its base URL is a setting: the system property
 * links.base.url when set, else the string resource links_base_url (this machine).
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "links.base.url";

    private ApiClient() {
    }

    public static String baseUrl(Context context) {
        String url = System.getProperty(BASE_URL_PROPERTY);
        return url != null ? url : context.getString(R.string.links_base_url);
    }

    public static Fbapi getFbapi(Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach the callbacks on the main thread, as on Android, whatever the platform.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .build()
                .create(Fbapi.class);
    }
}
