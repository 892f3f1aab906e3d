/*
 * One stateless class fills three roles. As a component factory it builds a LibraryInfoProvider
 * from the container's registered LibraryVersionInfo set plus a shared ComponentHolder. As a DRM
 * provider it tries FrameworkMediaDrm and falls back to a dummy. As a listener event it invokes n0
 * on each y_2 listener. The two static instances hold no state, so either one behaves the same.
 */
package library.registry;

import android.util.Log;

import h5.y_2;

import java.util.Set;
import java.util.UUID;

import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Creates the library info provider, framework DRM instances and listener events.
 */
public final class DrmComponentFactory implements va.e_2, ListenerSet.Event, ExoMediaDrm.Provider {
    public static final DrmComponentFactory instance = new DrmComponentFactory();
    public static final DrmComponentFactory fallbackInstance = new DrmComponentFactory();

    public DrmComponentFactory() {}

    @Override
    public Object a(va.c_2 container) {
        Set<LibraryVersionInfo> set = container.b(LibraryVersionInfo.class);
        // Double-checked locking: the volatile field is read once without the lock and again
        // inside it, so only one shared holder is created even when threads race here.
        ComponentHolder instance = ComponentHolder.instance;
        if (instance == null) {
            synchronized (ComponentHolder.class) {
                instance = ComponentHolder.instance;
                if (instance == null) {
                    instance = new ComponentHolder();
                    ComponentHolder.instance = instance;
                }
            }
        }
        // The holder's set starts empty, so the provider's string is at first just the registered
        // versions.
        return new LibraryInfoProvider(set, instance);
    }

    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // Any construction failure is wrapped in UnsupportedDrmException and caught here: code 1 for an unsupported
        // scheme, code 2 for anything else.
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            try {
                throw new UnsupportedDrmException(1, e);
            } catch (UnsupportedDrmException unused) {
            }
        } catch (Exception e2) {
            try {
                throw new UnsupportedDrmException(2, e2);
            } catch (UnsupportedDrmException unused2) {
            }
        }
        String valueOf = String.valueOf(uuid);
        // The capacity 53 is the 52-character prefix plus the closing period, so the builder fits
        // the uuid text without growing.
        Log.e("FrameworkMediaDrm", new StringBuilder(valueOf.length() + 53).append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(valueOf).append(".").toString());
        // Falls back to DummyExoMediaDrm instead of throwing, so callers always get a non-null ExoMediaDrm.
        return new DummyExoMediaDrm();
    }

    @Override
    public void invoke(Object obj) {
        ((y_2) obj).n0();
    }

    public DrmComponentFactory(y_2.a_2 source, boolean flag, int value) {}
}
