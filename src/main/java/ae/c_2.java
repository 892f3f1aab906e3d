package ae;

import fe.g_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class c_2 extends e_2 {
    /**
     * Drains the sequence into a list in iteration order, then returns the result of g_2.f.
     */
    public static final List e(b_2 sequence) {
        ArrayList destination = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            destination.add(item);
        }
        return g_2.f(destination);
    }
}
