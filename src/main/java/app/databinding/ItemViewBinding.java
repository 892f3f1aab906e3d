/*
 * Groups a root RelativeLayout, a FrameLayout container and a title TextView built elsewhere; the
 * first three constructor arguments become these fields, in that order.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewBinding {

    public final RelativeLayout rootLayout;

    public final FrameLayout container;

    public final TextView titleView;

    public ItemViewBinding(RelativeLayout layout, FrameLayout container, TextView text,
            RelativeLayout layout2, RecyclerView recycler, RelativeLayout layout3, TextView text2) {
        this.rootLayout = layout;
        this.container = container;
        this.titleView = text;
    }

}
