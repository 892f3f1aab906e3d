// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class androidx.lifecycle.l0_2 creates.
package h8;

import java.util.concurrent.Executor;

public class ku0 {
    public ku0(Object listener, Executor executor) {
    }
}
