package com.jalvotia.hdvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Not a test: the start. It does the host's part, as the system would: starts the launcher activity
 * named in the manifest, runs the main looper on, and follows each activity that the app starts in
 * turn; the stand-in links server runs on this machine. Each screen's view tree is printed and drawn to target/screens/NN-Activity.png.
 * Run with: mvn -q test -Dtest=AppLauncher  (-Dlauncher.seconds=N: how long each screen runs)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /**
     * Caps the walk so two activities that keep starting each other cannot loop forever.
     */
    private static final int MAX_SCREENS = 12;

    @Test
    public void launch() throws Exception {
        // the links server the app's downloader asks, on this machine (a stand-in, see the README)
        linksserver.LinksServer.start();
        // animation frames run as the clock goes, as on a device (Robolectric would run the splash's
        // progress animation at once and move the clock past every countdown with it)
        ShadowChoreographer.setPaused(true);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // the manifest's content providers, which the system creates as the process starts (among them
        // the lifecycle-process initializer behind the app-open ad's ON_START); Robolectric leaves them out
        for (android.content.pm.ProviderInfo provider : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            // Class.forName needs each provider class on the test classpath. create(provider)
            // hands it the manifest's entry, so it sees the authority it was declared with.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Each screen gets at most this many one-second steps of the clock (20 by default). It
        // leaves early as soon as it starts another activity.
        long seconds = Long.getLong("launcher.seconds", 20);
        // The walk stops when a screen starts nothing, starts something outside the app, or after
        // MAX_SCREENS screens.
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            ActivityInfo info = pm.getActivityInfo(intent.getComponent(), 0);
            System.out.println("== " + n + ": " + info.name);
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            // setup() runs create, start, resume and makes the window visible, so the decor view
            // is laid out before it is dumped and drawn.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = c.get();
            Intent next = null;
            // One second at a time, so the next activity is caught about a second after it is
            // started rather than at the end of the whole span.
            for (long s = 0; s < seconds && next == null; s++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            View decor = activity.getWindow().getDecorView();
            dump(decor, "");
            System.out.println("Screenshot: " + save(decor, String.format("%02d-%s", n, cls.getSimpleName())));
            // An intent with no component (a browser or store link) names no class to build here.
            // It is only printed, and the walk ends.
            if (next != null && next.getComponent() == null) {
                System.out.println("-> " + next + " (outside the app)");
                next = null;
            }
            intent = next;
        }
    }

    private static File save(View view, String name) throws Exception {
        // createBitmap rejects a zero width or height, which a view that never got laid out has,
        // so each side is at least 1 pixel.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    /**
     * One line per view, children indented two more spaces. Children of a hidden group are not
     * listed.
     */
    private static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " #" + entryName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String shown = v.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + shown
                + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /**
     * An id made at run time has no resource entry, and getResourceEntryName then throws. The
     * number is printed instead.
     */
    private static String entryName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toString(v.getId());
        }
    }
}
