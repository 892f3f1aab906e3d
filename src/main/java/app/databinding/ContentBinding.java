/*
 * Gives typed access to the settings screen's views. inflate builds the content layout, looks up
 * each settings_* view by ID and passes it by position into the constructor. The constructor then
 * stores the kept views in public final fields named after screen regions rather than after their
 * IDs. The field names do not match the IDs, so the constructor's argument order is the only link
 * between a field and the view it holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvotia.hdvideoplayer.R;

public final class ContentBinding {

    public final ConstraintLayout rootLayout;

    /**
     * inflate fills this from settings_back, passed as imageView1.
     */
    public final ImageView iconView;

    /**
     * Filled from settings_native; divider below comes from settings_divider.
     */
    public final FrameLayout frameContainer;

    public final View divider;

    /**
     * Filled from settings_theme. This field and the twelve RelativeLayout fields after it take
     * settings_theme, downloads, favourites, feedback, folder, url, language, rate,
     * privacy_options, privacy_policy, sites, share and video, in that order.
     */
    public final RelativeLayout topLayout;

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public final RelativeLayout centerLayout;

    public final RelativeLayout bottomLayout;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    /**
     * Holds settings_rate; cardLayout holds settings_privacy_options and itemLayout holds
     * settings_privacy_policy.
     */
    public final RelativeLayout panelLayout;

    public final RelativeLayout cardLayout;

    public final RelativeLayout itemLayout;

    public final RelativeLayout rowLayout;

    public final RelativeLayout badgeLayout;

    /**
     * Holds settings_video, the last settings row inflate passes.
     */
    public final RelativeLayout overlayLayout;

    public ContentBinding(ConstraintLayout rootLayout, TextView textView, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
            ImageView imageView10, ImageView imageView11, ImageView imageView12,
            ImageView imageView13, ImageView imageView14, FrameLayout frameContainer, View divider,
            RelativeLayout topLayout, RelativeLayout leftLayout, RelativeLayout rightLayout,
            RelativeLayout centerLayout, RelativeLayout bottomLayout, RelativeLayout headerLayout,
            RelativeLayout footerLayout, RelativeLayout panelLayout, RelativeLayout cardLayout,
            RelativeLayout itemLayout, RelativeLayout rowLayout, RelativeLayout badgeLayout,
            RelativeLayout overlayLayout, RelativeLayout rl, ConstraintLayout layoutCardContainer,
            TextView videoSize, TextView videoTime, TextView videoTitle) {
        this.rootLayout = rootLayout;
        this.iconView = imageView1;
        this.frameContainer = frameContainer;
        this.divider = divider;
        this.topLayout = topLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.centerLayout = centerLayout;
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.panelLayout = panelLayout;
        this.cardLayout = cardLayout;
        this.itemLayout = itemLayout;
        this.rowLayout = rowLayout;
        this.badgeLayout = badgeLayout;
        this.overlayLayout = overlayLayout;
    }

    /**
     * Inflates the settings menu (layout content) unattached. Only the views this binding keeps
     * are looked up; the arguments it drops are passed as null.
     */
    public static ContentBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's own layout_ attributes are not applied until the caller
        // adds the view to a container.
        View root = inflater.inflate(R.layout.content, null, false);
        // findViewById returns null for an absent ID, and nothing here checks the results, so a
        // missing settings view leaves its field null instead of stopping inflation. The thirteen
        // nulls after settings_back fill imageView2 through imageView14.
        return new ContentBinding((ConstraintLayout) root, null, root.findViewById(R.id.settings_back),
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                root.findViewById(R.id.settings_native), root.findViewById(R.id.settings_divider),
                root.findViewById(R.id.settings_theme), root.findViewById(R.id.settings_downloads),
                root.findViewById(R.id.settings_favourites), root.findViewById(R.id.settings_feedback),
                root.findViewById(R.id.settings_folder), root.findViewById(R.id.settings_url),
                root.findViewById(R.id.settings_language), root.findViewById(R.id.settings_rate),
                root.findViewById(R.id.settings_privacy_options), root.findViewById(R.id.settings_privacy_policy),
                root.findViewById(R.id.settings_sites), root.findViewById(R.id.settings_share),
                root.findViewById(R.id.settings_video), null, null, null, null, null);
    }

}
