/*
 * Groups the onboarding layout's views: the slide pager, its worm-style dot indicator, and the
 * next, skip and close controls. The caller builds it by passing in views it has already found.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import android.widget.ImageView;
import android.widget.TextView;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Views of activity_on_boarding_1, found by TeutorialScreen.
 */
public final class ActivityOnBoarding1Binding {
    public final ConstraintLayout rootView;
    public final WormDotsIndicator dotsIndicator;
    public final ImageView imgClose;
    public final ConstraintLayout layout;
    public final TextView next;
    public final TextView skipButton;
    /**
     * A ViewPager2, not the older ViewPager, so page handling goes through its adapter and
     * callbacks.
     */
    public final ViewPager2 slidesPager;

    /**
     * Stores the given views as they are, without lookup or null checks, so callers must pass
     * views from the same inflated layout in this parameter order.
     */
    public ActivityOnBoarding1Binding(ConstraintLayout rootView, WormDotsIndicator dotsIndicator, ImageView imgClose,
            ConstraintLayout layout, TextView next, TextView skipButton, ViewPager2 slidesPager) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.imgClose = imgClose;
        this.layout = layout;
        this.next = next;
        this.skipButton = skipButton;
        this.slidesPager = slidesPager;
    }
}
