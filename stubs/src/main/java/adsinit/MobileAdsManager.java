// Stand-in for the Google Mobile Ads internal singleton that MobileAds.initialize drives (the code inlines
// that call and names the internals adsinit.*): initialisation completes at once, and the pending
// OnInitializationCompleteListeners are told on the main looper.
package adsinit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import adsutil.AdapterCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * A process-wide singleton whose initialisation finishes at once: initializeOnCallingThread marks
 * it initialised, then takes and clears the pending listeners under lock and posts to the main
 * looper to tell each of them, always with a fixed ready status; ensureSettingManager ignores its
 * context.
 */
public final class MobileAdsManager {
    private static MobileAdsManager instance;

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> pendingListeners = new ArrayList<>();
    public SettingManager settingManager;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return InitializationStatus.READY;
    }

    public void ensureSettingManager(Context context) throws RemoteException {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public void initializeOnCallingThread(Context context) {
        final List<OnInitializationCompleteListener> listeners;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            listeners = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnInitializationCompleteListener listener : listeners) {
                    listener.onInitializationComplete(getInitializationStatus());
                }
            }
        });
    }

    /** The SDK's settings manager: holds what the app hands it. */
    public static final class SettingManager {
        public InitListener initListener;
        public AdapterCreator adapterCreator;
        public RequestConfigurationParcel requestConfiguration;

        public void registerInitListener(InitListener listener) throws RemoteException {
            this.initListener = listener;
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
            this.adapterCreator = creator;
        }

        public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
            this.requestConfiguration = parcel;
        }
    }
}
