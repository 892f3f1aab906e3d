/*
 * Bundles a ScrollView, two TextViews and an ImageView built elsewhere; the first TextView
 * argument becomes titleText and the second becomes messageText, so argument order decides which
 * is which.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollDialogBinding {

    public final ScrollView scrollView;

    public final TextView titleText;

    public final TextView messageText;

    public final ImageView iconImage;

    public ScrollDialogBinding(ScrollView scrollView, TextView text, TextView text2,
            ImageView imageView) {
        this.scrollView = scrollView;
        this.titleText = text;
        this.messageText = text2;
        this.iconImage = imageView;
    }

}
