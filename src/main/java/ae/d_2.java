package ae;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Every call to iterator() returns the same wrapped iterator, so it can be walked only once.
 */
public final class d_2 implements Sequence<Object> {
    public final Iterator a;

    public d_2(Iterator iterator) {
        this.a = iterator;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.a;
    }
}
