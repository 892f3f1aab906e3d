// Stand-in for ExoPlayer's VideoFrameReleaseHelper internals (its private DisplayHelper.Listener and the
// vsync fields that the merged display listener in ActivityPurchaseHandler writes).
package video;

import android.view.Display;

public final class FrameReleaseTimer {
    public long vsyncDuration;
    public long vsyncOffset;

    public static final class DisplayHelper {
        public interface Listener {
            void onDisplayChanged(Display display);
        }
    }
}
