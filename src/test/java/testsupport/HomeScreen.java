package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the home screen as the launcher does and runs the main looper on, for the downloader tests. */
public final class HomeScreen {
    private HomeScreen() {
    }

    /**
     * setup() runs create, start and resume; the three looper seconds after it run the tasks those
     * steps posted that fall due within that time.
     */
    public static MainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(3);
        return a;
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the condition holds (work on other threads, such as a local server, may be needed). */
    public static boolean waitFor(BooleanSupplier condition) {
        // This allows at most 100 rounds of one looper second plus 100 ms of real sleep each, so
        // about 10 s of real time. The sleep lets other threads make progress, and the check after
        // the loop gives the condition one last chance.
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(1);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return condition.getAsBoolean();
    }
}
