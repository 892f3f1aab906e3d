/*
 * Saves the whole sort dialog choice at once, storing the highlighted layout, sort and order icons
 * plus the values they map to, then applies the editor and closes the fragment's dialog.
 */
package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

public final class SortSettingsListener implements View.OnClickListener {
    public final VideoFragment fragment;

    public final String layoutValue;

    public final String sortOption;

    public final String ascDesc;

    public SortSettingsListener(VideoFragment fragment, String layoutValue, String sortOption, String ascDesc) {
        this.fragment = fragment;
        this.layoutValue = layoutValue;
        this.sortOption = sortOption;
        this.ascDesc = ascDesc;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = fragment.prefs.edit();
        editor.putString("mColorLayout", layoutValue);
        editor.putString("mColorSortOption", sortOption);
        editor.putString("mColorAscDesc", ascDesc);
        // Only "ivList" gives "1"; any other layout, including "ivGrid", gives "2".
        editor.putString("mFlag", layoutValue.equals("ivList") ? "1" : "2");
        // An unmatched sortOption writes nothing, so the previous "mSortOption" stays; ("ivGrid",
        // "ivDate", "ivDesc") stores mFlag "2", mSortOption "mSortDate" and mSortAscDesc "Desc".
        switch (sortOption) {
            case "ivTitle":
                editor.putString("mSortOption", "mSortName");
                break;
            case "ivDate":
                editor.putString("mSortOption", "mSortDate");
                break;
            case "ivSize":
                editor.putString("mSortOption", "mSortSize");
                break;
            case "ivType":
                editor.putString("mSortOption", "mSortType");
                break;
            case "ivDuration":
                editor.putString("mSortOption", "mSortDuration");
                break;
            default:
                break;
        }
        editor.putString("mSortAscDesc", ascDesc.equals("ivAsc") ? "Asc" : "Desc");
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        fragment.dialog.dismiss();
    }
}
