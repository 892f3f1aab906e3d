// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 reads: a flag key.
package h8;

public class jr {
}
