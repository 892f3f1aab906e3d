/*
 * An f0_2 subclass adding an insertion-ordered map from string keys to SavedStateHandle objects.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class d0_2 extends f0_2 {
    public final Map<String, SavedStateHandle> c = new LinkedHashMap<>();
}
