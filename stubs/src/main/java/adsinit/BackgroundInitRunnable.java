// Stand-in for the Google Mobile Ads internal runnable (adsinit.BackgroundInitRunnable) that initialises the SDK off the
// calling thread.
package adsinit;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class BackgroundInitRunnable implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;
    public final OnInitializationCompleteListener listener;

    public BackgroundInitRunnable(MobileAdsManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
