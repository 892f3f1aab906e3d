package app.favourite;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Listener for sort settings click in FavouriteFragment.
 */
public final class SortSettingsClickListener implements View.OnClickListener {

    public final FavouriteFragment owner;
    public final SharedPreferences.Editor editor;
    public final String layout;
    public final String sortOption;
    public final String ascDesc;

    /**
     * Constructs the SortSettingsClickListener with the specified owner, editor, and ui choices.
     *
     * @param owner      The FavouriteFragment that owns this click listener.
     * @param editor     The SharedPreferences.Editor used to modify preferences.
     * @param layout     The selected layout option.
     * @param sortOption The selected sort option.
     * @param ascDesc    The selected sort order option.
     */
    public SortSettingsClickListener(
            FavouriteFragment owner,
            SharedPreferences.Editor editor,
            String layout,
            String sortOption,
            String ascDesc
    ) {
        this.owner = owner;
        this.editor = editor;
        this.layout = layout;
        this.sortOption = sortOption;
        this.ascDesc = ascDesc;
    }

    @Override
    public final void onClick(View view) {
        // Stages the three highlight keys and then derives their value keys. layout, sortOption
        // and ascDesc must be non-null, because equals and the string switch throw
        // NullPointerException on null.
        editor.putString("mColorLayout", layout);
        editor.putString("mColorSortOption", sortOption);
        editor.putString("mColorAscDesc", ascDesc);
        // Only "ivList" gives "1"; every other layout string gives "2".
        editor.putString("mFlag", layout.equals("ivList") ? "1" : "2");

        // Maps highlight ids to sort keys, e.g. "ivTitle" to "mSortName". An unknown id leaves
        // mSortOption at its earlier value.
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
        // One apply commits every key staged above together.
        editor.apply();
        owner.dismissAndReload();
    }
}
