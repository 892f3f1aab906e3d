// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 reads: d.c.a(key) gives a flag value (off here).
package e7;

import h8.jr;

public class p_2 {
    public static final p_2 d = new p_2();
    public final Flags c = new Flags();

    public static class Flags {
        public Object a(jr key) {
            return Boolean.FALSE;
        }
    }
}
