/*
 * Holds small static helpers: one sets up a dialog window, one appends a reader's next value, and
 * two map display-type codes 1 to 3 to names. As an ExoPlayer ListenerSet event, it forwards
 * invoke to each listener's onPlaybackEvent.
 */
package app.json;

import android.app.Dialog;
import android.view.Window;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DisplayHelper implements ListenerSet.Event {

    // the arguments are not kept
    public DisplayHelper(AnalyticsListener.EventTime eventInfo, LoadEventInfo sourceInfo, MediaLoadData trackInfo) {
    }

    /**
     * The window is sized before the content view is set, and the window returned is the same one
     * sized here.
     */
    public static Window setupDialogWindow(Dialog dialog, boolean cancelable, int width, int height, int contentResId) {
        dialog.setCancelable(cancelable);
        dialog.getWindow().setLayout(width, height);
        dialog.setContentView(contentResId);
        return dialog.getWindow();
    }

    /**
     * Returns the builder's whole contents, not only the value just appended.
     */
    public static String appendNextValue(stream.TokenReader reader, StringBuilder builder) {
        builder.append(reader.nextValue());
        return builder.toString();
    }

    /**
     * A value other than 1, 2 or 3 reaches throw null, which raises a NullPointerException.
     */
    public static String getDisplayTypeName(int displayType) {
        if (displayType == 1) {
            return "htmlDisplay";
        }
        if (displayType == 2) {
            return "nativeDisplay";
        }
        if (displayType == 3) {
            return "video";
        }
        throw null;
    }

    /**
     * Unlike getDisplayTypeName, an unknown code returns the four-letter string "null" rather than
     * throwing.
     */
    public static String getDisplayTypeConstant(int displayType) {
        if (displayType == 1) {
            return "HTML_DISPLAY";
        }
        if (displayType == 2) {
            return "NATIVE_DISPLAY";
        }
        if (displayType == 3) {
            return "VIDEO";
        }
        return "null";
    }

    @Override
    public void invoke(Object obj) {
        ((player.PlayerListener) obj).onPlaybackEvent();
    }
}
