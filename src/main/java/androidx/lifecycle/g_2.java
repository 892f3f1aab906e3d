/*
 * Runs when saved state is recreated. For each view model in the owner's j0_2 store, it reads the
 * SavedStateHandleController stored under a fixed tag key. If that controller is not yet attached,
 * it attaches it to the owner's saved-state registry and lifecycle.
 */
package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class g_2 implements SavedStateRegistry.AutoRecreated {
    @Override
    public void onRecreated(SavedStateRegistryOwner owner) {
        // The store comes from k0_2, so any owner that does not implement it throws.
        if (!(owner instanceof k0_2)) {
            throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner");
        }
        j0_2 store = ((k0_2) owner).x();
        SavedStateRegistry registry = owner.getSavedStateRegistry();
        Objects.requireNonNull(store);
        // The loop walks a copy of the key set, so changes to the map during the loop do not
        // disturb iteration.
        for (String key : new HashSet<>(store.a.keySet())) {
            f0_2 viewModel = store.a.get(key);
            Lifecycle lifecycle = owner.getLifecycle();
            Map<String, Object> tags = viewModel.a;
            Object tag;
            // With no tag map there is no controller, and the entry is skipped.
            if (tags == null) {
                tag = null;
            } else {
                synchronized (tags) {
                    tag = viewModel.a.get("androidx.lifecycle.savedstate.vm.tag");
                }
            }
            SavedStateHandleController controller = (SavedStateHandleController) tag;
            if (controller != null) {
                boolean attached = controller.isAttached();
                if (!attached) {
                    if (attached) {
                        throw new IllegalStateException("Already attached to lifecycleOwner");
                    }
                    controller.attachToLifecycle(registry, lifecycle);
                    registry.runOnNextRecreation(g_2.class);
                }
            }
        }
        // runOnNextRecreation is called with this class only when the store still holds at least one entry.
        if (!new HashSet<>(store.a.keySet()).isEmpty()) {
            registry.runOnNextRecreation(g_2.class);
        }
    }
}
