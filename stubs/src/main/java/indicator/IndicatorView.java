// Stand-in for the dotsindicator BaseDotsIndicator internals that the merged refresh runnables reach
// (DispatchRunnable kind 2, MultiRunnable kind 3): the dots (images), their size (imageWidth), addDot,
// removeDot, refreshDotsColors (restore), buildOnPageChangedListener and refreshDots; the served
// dotsindicator 4.3 keeps them protected or private.
package indicator;

import android.widget.ImageView;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class IndicatorView {
    public final List<ImageView> images = new ArrayList<>();
    public BaseDotsIndicator.Pager pager;
    public float imageWidth;

    public abstract void addImageView(int index);

    public abstract void removeLastImageView();

    public abstract void restore();

    public abstract OnPageChangeListenerHelper createPageListener();

    public abstract void refresh();
}
