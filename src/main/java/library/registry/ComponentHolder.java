package library.registry;

import e7.a4_2;

import h8.cy0;
import h8.ns0;
import h8.tm1;
import h8.uo0;
import h8.w70;
import h8.xp2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds a value together with a kind that selects how it is used; the no-argument form
 * keeps a shared set of library versions.
 */
public class ComponentHolder implements i7.b_2, ns0, cy0 {
    public final int kind;

    public final Object value;

    /**
     * Created lazily under the class lock by DrmComponentFactory.
     */
    public static volatile ComponentHolder instance;


    public ComponentHolder() {
        kind = 0;
        value = new HashSet();
    }

    public ComponentHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Returns a read-only view of the stored set.
     */

    public Set getItems() {
        // Locks the set while wrapping it. The returned view still shows later changes to the set.
        synchronized ((Set) value) {
            return Collections.unmodifiableSet((Set) value);
        }
    }

    @Override
    public void d(Object obj) {
        // Kinds 4 and 5 pass the stored value to obj. The stored value's type must match the kind,
        // or the cast throws.
        switch (kind) {
            case 4:
                a4_2 event = (a4_2) value;
                ((tm1) obj).c(event);
                return;
            case 5:
                uo0 adValue = (uo0) value;
                ((w70) obj).P(adValue);
                return;
        }
        xp2 target = (xp2) obj;
    }

}
