// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 implements.
package t8;

public interface e1_2 {
    Object zza_3();
}
