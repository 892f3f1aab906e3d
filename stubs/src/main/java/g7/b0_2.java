// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 implements (a marker here).
package g7;

public interface b0_2 {
}
