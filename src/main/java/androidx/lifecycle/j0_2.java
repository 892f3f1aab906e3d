/*
 * Holds f0_2 view models by string key, and a() disposes of all of them, then empties the map. For
 * each model it closes every Closeable among its tag values and every member of its closeable set.
 * It holds each collection's lock while closing, then calls the model's own a().
 */
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class j0_2 {
    public final HashMap<String, f0_2> a = new HashMap<>();

    public final void a() {
        Iterator<f0_2> iterator = this.a.values().iterator();
        while (iterator.hasNext()) {
            f0_2 viewModel = iterator.next();
            Map<String, Object> map = viewModel.a;
            if (map != null) {
                synchronized (map) {
                    Iterator<Object> tagIterator = viewModel.a.values().iterator();
                    while (tagIterator.hasNext()) {
                        Object tag = tagIterator.next();
                        if (tag instanceof Closeable) {
                            try {
                                ((Closeable) tag).close();
                            } catch (IOException e) {
                                // An IOException from any close is rethrown unchecked and ends the
                                // loop, so later models are not processed and the map is not
                                // cleared.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
            Set<Closeable> set = viewModel.b;
            if (set != null) {
                synchronized (set) {
                    for (Closeable closeable : viewModel.b) {
                        if (closeable instanceof Closeable) {
                            try {
                                closeable.close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
            viewModel.a();
        }
        this.a.clear();
    }
}
