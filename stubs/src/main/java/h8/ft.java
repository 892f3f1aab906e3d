// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 reads: a flag whose e() gives its value (off here).
package h8;

public class ft {
    public static final ft a = new ft();

    public Object e() {
        return Boolean.FALSE;
    }
}
