/*
 * Shows MainActivity's search cancel button while the search text holds anything other than
 * whitespace, and hides it otherwise.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

public class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Handle search cancel button visibility
        activity.searchCancelButton.setVisibility(
                s.toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
