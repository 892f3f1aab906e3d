/*
 * A single shared, stateless listener for ads SDK initialization that ignores the result; use
 * instance rather than creating new objects.
 */
package app.listeners2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCallback implements OnInitializationCompleteListener {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus result) {
    }
}
