// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 creates.
package h8;

public class bh implements zf {
}
