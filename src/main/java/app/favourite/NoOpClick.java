/*
 * Stateless click listener that ignores clicks; its single INSTANCE can serve any number of views.
 */
package app.favourite;

import android.view.View;

public final class NoOpClick implements View.OnClickListener {
    public static final NoOpClick INSTANCE = new NoOpClick();

    @Override
    public final void onClick(View it) {
    }
}
