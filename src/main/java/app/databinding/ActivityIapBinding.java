/*
 * Holds direct references to the purchase screen's views, so callers avoid repeated findViewById
 * calls. inflate builds the root, and the private constructor fills every field from that root in
 * one pass. The monthly and yearly plans each have a card and four text views, next to the buy,
 * restore and manage texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalvotia.hdvideoplayer.R;

/**
 * Views of activity_iap, the purchase screen.
 */
public final class ActivityIapBinding {
    /**
     * The inflated root; all other fields are views found inside it.
     */
    public final LinearLayout rootView;
    public final ImageView imgClose;
    public final ViewPager viewPager;
    public final View monthlyCard;
    public final TextView monthlyTitle;
    public final TextView monthlyDesc;
    public final TextView monthlyPrice;
    public final TextView tvMonthPrice;
    public final View yearlyCard;
    public final TextView yearlyTitle;
    public final TextView yearlyDesc;
    public final TextView yearlyPrice;
    public final TextView tvYearPrice;
    public final TextView btnBuy;
    public final TextView tvRestore;
    public final TextView tvManage;

    /**
     * Each lookup searches the root's tree by id. An id absent from the layout leaves that field
     * null instead of failing here.
     */
    private ActivityIapBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // In the layout the close icon's id is img_close_iap, not imgClose.
        imgClose = rootView.findViewById(R.id.img_close_iap);
        viewPager = rootView.findViewById(R.id.viewPager);
        monthlyCard = rootView.findViewById(R.id.monthlyCard);
        monthlyTitle = rootView.findViewById(R.id.monthlyTitle);
        monthlyDesc = rootView.findViewById(R.id.monthlyDesc);
        monthlyPrice = rootView.findViewById(R.id.monthlyPrice);
        tvMonthPrice = rootView.findViewById(R.id.tvMonthPrice);
        yearlyCard = rootView.findViewById(R.id.yearlyCard);
        yearlyTitle = rootView.findViewById(R.id.yearlyTitle);
        yearlyDesc = rootView.findViewById(R.id.yearlyDesc);
        yearlyPrice = rootView.findViewById(R.id.yearlyPrice);
        tvYearPrice = rootView.findViewById(R.id.tvYearPrice);
        btnBuy = rootView.findViewById(R.id.btnBuy);
        tvRestore = rootView.findViewById(R.id.tvRestore);
        tvManage = rootView.findViewById(R.id.tvManage);
    }

    /**
     * With no parent and attachToRoot false, the root comes back unattached, and its own layout_
     * attributes are not applied. The cast requires the root element of activity_iap to be a
     * LinearLayout, or it throws ClassCastException.
     */
    public static ActivityIapBinding inflate(LayoutInflater inflater) {
        return new ActivityIapBinding((LinearLayout) inflater.inflate(R.layout.activity_iap, null, false));
    }
}
