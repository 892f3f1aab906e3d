// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 lists (an element type of zza()).
package h8;

public interface zf {
}
