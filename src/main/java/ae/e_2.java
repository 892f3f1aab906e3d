package ae;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public class e_2 {
    /**
     * d_2 is final and is never a ConstrainedOnceSequence, so the result always wraps a d_2 in one.
     */
    public static final Sequence d(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        Sequence constrainedOnce = new d_2(iterator);
        if (!(constrainedOnce instanceof ConstrainedOnceSequence)) {
            constrainedOnce = new ConstrainedOnceSequence<>(constrainedOnce);
        }
        return constrainedOnce;
    }
}
