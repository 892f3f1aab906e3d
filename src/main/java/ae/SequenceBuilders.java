package ae;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public class SequenceBuilders {
    /**
     * IteratorSequence is final and is never a ConstrainedOnceSequence, so the result always wraps an IteratorSequence in one.
     */
    public static final Sequence asSequence(Iterator iterator) {
        // A null iterator throws here, with the parameter reported as "<this>".
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        Sequence constrainedOnce = new IteratorSequence(iterator);
        if (!(constrainedOnce instanceof ConstrainedOnceSequence)) {
            // A ConstrainedOnceSequence throws on a second iterator() call instead of silently
            // yielding nothing.
            constrainedOnce = new ConstrainedOnceSequence<>(constrainedOnce);
        }
        return constrainedOnce;
    }
}
