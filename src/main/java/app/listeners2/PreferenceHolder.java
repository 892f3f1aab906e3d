/*
 * Opens the app's private "my_preferences" store. The editor field is never set by this class.
 */
package app.listeners2;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHolder {
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public PreferenceHolder(Context context) {
        this.preferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
    }
}
