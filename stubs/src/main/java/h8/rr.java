// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 reads: two flag keys.
package h8;

public class rr {
    public static final jr i4 = new jr();
    public static final jr h4 = new jr();
}
