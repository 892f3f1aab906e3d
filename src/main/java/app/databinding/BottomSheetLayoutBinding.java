/*
 * Holds the options sheet's views, so the code that opens it can set the title and attach click
 * handlers to each row without looking them up again.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for R.layout.bottom_sheet_layout: the root and the four option rows with the title.
 */
public final class BottomSheetLayoutBinding {

    public final LinearLayout rootLayout;

    public final LinearLayout deleteLayout;

    public final LinearLayout detailsLayout;

    public final LinearLayout renameLayout;

    public final LinearLayout shareLayout;

    public final TextView titleView;

    /**
     * Only stores its arguments in parameter order. Four arguments share the LinearLayout type, so
     * swapping two of them would still compile but wire the wrong rows.
     */
    public BottomSheetLayoutBinding(LinearLayout rootLayout, LinearLayout deleteLayout, LinearLayout detailsLayout,
            LinearLayout renameLayout, LinearLayout shareLayout, TextView titleView) {
        this.rootLayout = rootLayout;
        this.deleteLayout = deleteLayout;
        this.detailsLayout = detailsLayout;
        this.renameLayout = renameLayout;
        this.shareLayout = shareLayout;
        this.titleView = titleView;
    }
}
