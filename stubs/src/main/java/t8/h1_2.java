// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 reads.
package t8;

public class h1_2 {
    public static final g1_2 b = new g1_2();
}
