// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 reads: v.zza().E() gives a value (none here).
package n8;

public class oa_2 {
    public static final oa_2 v = new oa_2();

    public oa_2 zza() {
        return this;
    }

    public Object E() {
        return null;
    }
}
