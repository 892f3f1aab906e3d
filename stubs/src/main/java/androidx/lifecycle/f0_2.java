// Stand-in for the androidx.lifecycle.ViewModel internals that the decompiled ViewModelStore (j0_2) and
// OnRecreation (g_2) reach: a = the bag of tags, b = the closeables (lifecycle 2.5), a() = onCleared().
// The served ViewModel (lifecycle 2.3.1) keeps them private.
package androidx.lifecycle;

import java.io.Closeable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class f0_2 {
    public final Map<String, Object> a = new HashMap<>();
    public final Set<Closeable> b = new LinkedHashSet<>();

    public void a() {
    }
}
