package ae;

import java.util.Iterator;

public class e_2 extends da.d_2 {
    /**
     * d_2 is final and is never an a_2, so the result is always an a_2 wrapping a d_2.
     */
    public static final b_2 d(Iterator iterator) {
        l8.b_2.i(iterator, "<this>");
        b_2 constrainedOnce = new d_2(iterator);
        if (!(constrainedOnce instanceof a_2)) {
            constrainedOnce = new a_2<>(constrainedOnce);
        }
        return constrainedOnce;
    }
}
