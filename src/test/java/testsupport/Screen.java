package testsupport;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Small view helpers shared by the library tests. */
public final class Screen {
    private Screen() {
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Lays the list out on a phone-sized area so its rows exist as child views. */
    public static RecyclerView layout(RecyclerView rv) {
        // EXACTLY fixes the list at 1080 by 4000 px, so only the rows that fit in that height
        // become child views, and texts and row see no others.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The text of the view with this id in each shown row, in order. */
    public static List<String> texts(RecyclerView rv, int id) {
        layout(rv);
        List<String> out = new ArrayList<>();
        // Every shown row must hold a TextView with this id; otherwise the cast or the getText
        // call throws.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** The next activity the screen started, passing over the runtime-permission prompts. */
    public static android.content.Intent nextStarted(android.app.Activity activity) {
        android.content.Intent next;
        // Permission-request starts are skipped, and null means nothing else is queued. Each call
        // uses up the starts it reads.
        do {
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Checks that the screen's next start is the player at position pos; returns its intent. */
    public static android.content.Intent playerStartedAt(android.app.Activity activity, int pos) {
        // If nothing was started this throws a NullPointerException rather than failing an
        // assertion, and a missing pos extra reads as -1.
        android.content.Intent play = nextStarted(activity);
        org.junit.Assert.assertEquals(com.jalvotia.hdvideoplayer.activities.PlayVideo.class.getName(), play.getComponent().getClassName());
        org.junit.Assert.assertEquals(pos, play.getIntExtra("pos", -1));
        return play;
    }

    public static View row(RecyclerView rv, int i) {
        return layout(rv).getChildAt(i);
    }
}
