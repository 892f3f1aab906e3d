/*
 * A single shared, stateless click listener whose clicks have no effect.
 */
package app.listeners2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public void onClick(View v) {
        // Intentionally does nothing
    }
}
