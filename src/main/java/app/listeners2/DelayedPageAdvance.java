/*
 * Delayed task with two jobs chosen by kind. Kind 0 auto-advances the three-page slider on
 * IAP_Activity and re-posts itself every two seconds. Any other kind swaps MainActivity's fragment
 * container to its video fragment. The constructor accepts any AppCompatActivity, but run() casts
 * the target to the class its kind expects.
 */
package app.listeners2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class DelayedPageAdvance implements Runnable {
    /**
     * 0 selects the slider on IAP_Activity; any other value selects the fragment swap on
     * MainActivity.
     */
    public final int kind;
    public final Object target;

    public DelayedPageAdvance(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    IAP_Activity activity = (IAP_Activity) this.target;
                    int currentItem = activity.viewPager.getCurrentItem();
                    // The slider has three pages; after the last one it wraps to the first.
                    if (currentItem == 2) {
                        activity.viewPager.setCurrentItem(0);
                    } else {
                        ViewPager pager = activity.viewPager;
                        currentItem++;
                        pager.setCurrentItem(currentItem);
                    }
                    // A new instance is posted on each run, which keeps the slider cycling 0, 1,
                    // 2, 0 at two-second steps.
                    activity.handler.postDelayed(new DelayedPageAdvance(activity, 0), 2000L);
                    return;
                }
            default:
                {
                    MainActivity activity = (MainActivity) this.target;
                    androidx.fragment.app.FragmentManager manager = activity.fragmentManager;
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    // The "video" tag lets the fragment be found again through the fragment
                    // manager.
                    transaction.replace(R.id.flFragment, activity.videoFragment, "video");
                    transaction.commit();
                    return;
                }
        }
    }
}
