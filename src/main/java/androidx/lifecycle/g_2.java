package androidx.lifecycle;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class g_2 implements o1.b_2.a_2 {
    @Override
    public void a(o1.d_2 owner) {
        // The owner must also implement k0_2, otherwise IllegalStateException is thrown.
        if (!(owner instanceof k0_2)) {
            throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner");
        }
        j0_2 store = ((k0_2) owner).x();
        o1.b_2 registry = owner.h();
        Objects.requireNonNull(store);
        // Loops over a copy of the keys, so the store's map can change during the loop.
        for (String key : new HashSet<>(store.a.keySet())) {
            f0_2 viewModel = store.a.get(key);
            h_2 lifecycle = owner.b();
            Map<String, Object> tags = viewModel.a;
            Object tag;
            if (tags == null) {
                tag = null;
            } else {
                // The tag map is read under its own lock, which matches how j0_2 accesses it.
                synchronized (tags) {
                    tag = viewModel.a.get("androidx.lifecycle.savedstate.vm.tag");
                }
            }
            // Entries without this tag are skipped.
            SavedStateHandleController controller = (SavedStateHandleController) tag;
            if (controller != null) {
                boolean attached = controller.u;
                if (!attached) {
                    if (attached) {
                        throw new IllegalStateException("Already attached to lifecycleOwner");
                    }
                    controller.u = true;
                    lifecycle.a(controller);
                    throw null;
                }
            }
        }
        // registry.c is called with this class only when the store still holds at least one entry.
        if (!new HashSet<>(store.a.keySet()).isEmpty()) {
            registry.c(g_2.class);
        }
    }
}
