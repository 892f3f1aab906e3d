package helpers;

import android.content.SharedPreferences;
import android.widget.TextView;

/**
 * The sort dialogs' shared step: shows the order label and saves the chosen sort option.
 */
public final class LabelHelper {

    private LabelHelper() {
    }

    /**
     * Sets label's text, puts value under key and applies the editor, so the staged choices are
     * in the preferences before the dialog's highlights are read again.
     */
    public static void setTextAndPutString(TextView label, String text, SharedPreferences.Editor editor, String key, String value) {
        label.setText(text);
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk later, so reads that
        // follow see the new value.
        editor.apply();
    }
}
