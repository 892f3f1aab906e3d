// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 reads: three y42 values.
package h8;

public class ab0 {
    public static final y42 a = new y42();
    public static final y42 c = new y42();
    public static final y42 e = new y42();
}
