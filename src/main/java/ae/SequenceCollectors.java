package ae;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceCollectors extends SequenceBuilders {
    /**
     * Drains the sequence into a list in iteration order, then returns it as an optimized read-only list.
     */
    public static final List toList(Sequence sequence) {
        ArrayList destination = new ArrayList();
        // Calling this on a once-only sequence consumes it.
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            destination.add(item);
        }
        // An empty result becomes an empty list, one item becomes a single-element list, and more
        // items keep this list.
        return CollectionsKt.optimizeReadOnlyList(destination);
    }
}
