// Stand-in for the unserved Play Billing wrapper's product price entry that the code names j3.p_2;
// field I holds the price text the store gives.
package j3;

public class p_2 {
    public final String I;

    public p_2(String priceText) {
        this.I = priceText;
    }
}
