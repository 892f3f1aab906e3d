package library.registry;

import android.media.UnsupportedSchemeException;
import android.util.Log;

import h5.y_2;

import java.util.Set;
import java.util.UUID;

import l5.a0_2;
import l5.f0_2;
import l5.u_2;
import l5.x_2;

import v6.n_2;

/**
 * Creates the library info provider, framework DRM instances and listener events.
 */
public final class DrmComponentFactory implements va.e_2, n_2.a_2, x_2.c_2 {
    /**
     * Both shared instances use the no-argument constructor.
     */
    public static final DrmComponentFactory instance = new DrmComponentFactory();
    public static final DrmComponentFactory fallbackInstance = new DrmComponentFactory();

    public DrmComponentFactory() {}

    @Override
    public Object a(va.c_2 container) {
        Set<LibraryVersionInfo> set = container.b(LibraryVersionInfo.class);
        ComponentHolder instance = ComponentHolder.instance;
        // Double-checked lazy creation of the shared holder. The volatile field lets the unlocked
        // first read see a fully built holder.
        if (instance == null) {
            synchronized (ComponentHolder.class) {
                instance = ComponentHolder.instance;
                if (instance == null) {
                    instance = new ComponentHolder();
                    ComponentHolder.instance = instance;
                }
            }
        }
        return new LibraryInfoProvider(set, instance);
    }

    @Override
    public x_2 b(UUID uuid) {
        int i = a0_2.d;
        // Any construction failure is wrapped in f0_2 and caught here: code 1 for an unsupported
        // scheme, code 2 for anything else.
        try {
            return new a0_2(uuid);
        } catch (UnsupportedSchemeException e) {
            try {
                throw new f0_2(1, e);
            } catch (f0_2 unused) {
            }
        } catch (Exception e2) {
            try {
                throw new f0_2(2, e2);
            } catch (f0_2 unused2) {
            }
        }
        String valueOf = String.valueOf(uuid);
        // Capacity 53 is the 52-character prefix plus the trailing period.
        Log.e("FrameworkMediaDrm", new StringBuilder(valueOf.length() + 53).append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(valueOf).append(".").toString());
        // Falls back to u_2 instead of throwing, so callers always get a non-null x_2.
        return new u_2();
    }

    @Override
    public void invoke(Object obj) {
        ((y_2) obj).n0();
    }

    public DrmComponentFactory(y_2.a_2 source, boolean flag, int value) {}
}
