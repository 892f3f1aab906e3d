// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 implements.
package h8;

public interface ft0 {
    void d_5(Object obj);
}
