// Stand-in for the unserved Play Billing wrapper's class that the code names j3.j_2; only its nested
// price-list listener j_3 is used: a(list) gets the products' price entries, b(message) an error.
package j3;

import java.util.List;

public class j_2 {

    public interface j_3 {
        void a(List<p_2> list);

        void b(String str);
    }
}
