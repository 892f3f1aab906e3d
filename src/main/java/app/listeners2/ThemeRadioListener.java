/*
 * Records the chosen theme radio button as 0, 1 or 2 in element 0 of the array it was given, so
 * the caller can read the choice later.
 */
package app.listeners2;

import android.widget.RadioGroup;

import com.jalvotia.hdvideoplayer.R;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int[] selections;

    public ThemeRadioListener(int[] themeChoice) {
        this.selections = themeChoice;
    }

    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int[] themeChoice = this.selections;
        // Any other id leaves the previous value unchanged. The array must have at least one
        // element.
        if (i == R.id.radio_system_default) {
            themeChoice[0] = 0;
        } else if (i == R.id.radio_light_mode) {
            themeChoice[0] = 1;
        } else if (i == R.id.radio_dark_mode) {
            themeChoice[0] = 2;
        }
    }
}
