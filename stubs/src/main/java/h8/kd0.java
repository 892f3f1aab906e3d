// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 reads.
package h8;

public class kd0 {
    public static int Q;
}
