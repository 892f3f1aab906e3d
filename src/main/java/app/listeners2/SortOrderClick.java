/*
 * Click handler for sort settings, chosen by kind. Kinds 0 and 1 pick one option in a sort dialog:
 * duration on AllVideos and title on MediaActivity. They relabel the order buttons and recolour
 * the dialog. Any other kind commits a full set of folder-view settings for FolderVideoFragment:
 * the layout, flag, sort option, sort key and order are written from three string codes, then the
 * fragment's sort dialog closes. The three generic fields change meaning with kind and are cast
 * accordingly.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.MediaActivity;

import app.favourite.FolderVideoFragment;

public final class SortOrderClick implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final SharedPreferences.Editor editor;
    // Kinds 0 and 1: two labels and a dialog; otherwise: layout, sort option and order strings.
    public final Object ascendingLabelOrLayout;
    public final Object descendingLabelOrSort;
    public final Object dialogOrOrder;

    public SortOrderClick(Object target, SharedPreferences.Editor editor, Object ascendingLabelOrLayout,
            Object descendingLabelOrSort, Object dialogOrOrder, int kind) {
        this.kind = kind;
        this.target = target;
        this.editor = editor;
        this.ascendingLabelOrLayout = ascendingLabelOrLayout;
        this.descendingLabelOrSort = descendingLabelOrSort;
        this.dialogOrOrder = dialogOrOrder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // This is the default sort key; the title case keeps it as is.
        String sortKey = "mSortName";
        switch (kind) {
            case 0:
                {
                    AllVideos activity = (AllVideos) this.target;
                    SharedPreferences.Editor editor = this.editor;
                    TextView ascendingLabel = (TextView) this.ascendingLabelOrLayout;
                    TextView descendingLabel = (TextView) this.descendingLabelOrSort;
                    Dialog dialog = (Dialog) this.dialogOrOrder;
                    // Duration sorting labels its order buttons "Short" and "Long".
                    editor.putString("mColorSortOption", "ivDuration");
                    ascendingLabel.setText("Short");
                    descendingLabel.setText("Long");
                    editor.putString("mSortOption", "mSortDuration");
                    editor.apply();
                    activity.applySortOptionColors(dialog);
                    return;
                }
            case 1:
                {
                    MediaActivity activity = (MediaActivity) this.target;
                    SharedPreferences.Editor editor = this.editor;
                    TextView ascendingLabel = (TextView) this.ascendingLabelOrLayout;
                    TextView descendingLabel = (TextView) this.descendingLabelOrSort;
                    Dialog dialog = (Dialog) this.dialogOrOrder;
                    editor.putString("mColorSortOption", "ivTitle");
                    ascendingLabel.setText("A to Z");
                    descendingLabel.setText("Z to A");
                    editor.putString("mSortOption", "mSortName");
                    editor.apply();
                    activity.applySortOptionColors(dialog);
                    return;
                }
            default:
                {
                    FolderVideoFragment fragment = (FolderVideoFragment) this.target;
                    SharedPreferences.Editor editor = this.editor;
                    // The strings here are highlight codes such as "ivList", "ivTitle" or "ivAsc".
                    // They are translated below into the values other preferences expect.
                    String layout = (String) this.ascendingLabelOrLayout;
                    String sortOption = (String) this.descendingLabelOrSort;
                    String ascDesc = (String) this.dialogOrOrder;
                    // Null strings fail with a NullPointerException at equals() or at the String
                    // switch below, so all three must be set.
                    editor.putString("mColorLayout", layout);
                    editor.putString("mColorSortOption", sortOption);
                    editor.putString("mColorAscDesc", ascDesc);
                    // Any layout other than "ivList" counts as grid.
                    editor.putString("mFlag", layout.equals("ivList") ? "1" : "2");
                    // Translating the code to an index first keeps the key mapping in one switch.
                    // An unknown code leaves choice at -1.
                    int choice = -1;
                    switch (sortOption) {
                        case "ivTitle":
                            choice = 0;
                            break;
                        case "ivDate":
                            choice = 1;
                            break;
                        case "ivSize":
                            choice = 2;
                            break;
                        case "ivType":
                            choice = 3;
                            break;
                        case "ivDuration":
                            choice = 4;
                            break;
                        default:
                            break;
                    }
                    // For example, "ivSize" gives choice 2, which stores "mSortSize". With choice
                    // -1 no "mSortOption" is written, so the previously saved sort stays in
                    // effect.
                    switch (choice) {
                        case 0:
                            {
                                editor.putString("mSortOption", sortKey);
                                break;
                            }
                        case 1:
                            {
                                sortKey = "mSortDate";
                                editor.putString("mSortOption", sortKey);
                                break;
                            }
                        case 2:
                            {
                                sortKey = "mSortSize";
                                editor.putString("mSortOption", sortKey);
                                break;
                            }
                        case 3:
                            {
                                sortKey = "mSortType";
                                editor.putString("mSortOption", sortKey);
                                break;
                            }
                        case 4:
                            {
                                sortKey = "mSortDuration";
                                editor.putString("mSortOption", sortKey);
                                break;
                            }
                        default:
                            break;
                    }
                    // Only the exact code "ivAsc" means ascending; any other value is stored as
                    // "Desc".
                    editor.putString("mSortAscDesc", ascDesc.equals("ivAsc") ? "Asc" : "Desc");
                    editor.apply();
                    // The fragment's dialog is closed without recolouring, since the settings are
                    // final once they are committed here.
                    fragment.sortDialog.dismiss();
                    return;
                }
        }
    }
}
