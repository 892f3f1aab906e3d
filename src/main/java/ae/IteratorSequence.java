/*
 * Wraps one iterator as a Kotlin Sequence; every iterator() call returns that same iterator, so
 * elements are traversed once.
 */
package ae;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.iterator;
    }
}
