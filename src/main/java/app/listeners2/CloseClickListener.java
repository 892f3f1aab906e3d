package app.listeners2;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.TeutorialScreen;

import java.util.List;

/**
 * The tutorial's close X: leaves the current slide the way the next button does (on to the next
 * slide, or on the last one the end of the tutorial).
 */
public final class CloseClickListener implements View.OnClickListener {
    public final TeutorialScreen screen;
    public final List slides;
    public final int kind;

    public CloseClickListener(TeutorialScreen screen, List slides, int kind) {
        this.screen = screen;
        this.slides = slides;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Runs OnboardingOrPasteClickListener as kind 2, so close behaves as next does; this
        // listener's own kind is never read.
        new OnboardingOrPasteClickListener(screen, slides, 2).onClick(view);
    }
}
