/*
 * Builds the holder for the sort and layout dialog from layout_custom_dialog. inflate looks up 41
 * views in a fixed sequence and calls the constructor only when every one is found. The
 * constructor copies them into public final fields. Before each lookup, the local i is set to that
 * lookup's ID. If a lookup returns null, the nested ifs unwind to the end of inflate, which turns
 * i into a resource name and throws. Callers get either a fully populated binding or an exception,
 * never a partly filled one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.ViewLookup;

import com.jalvotia.hdvideoplayer.R;

public final class SortDialogBinding {

    /**
     * The inflated root itself. inflate casts it only after rl_sort is found, so a root of another
     * class throws ClassCastException at that point rather than the missing-view error.
     */
    public final RelativeLayout rootLayout;

    /**
     * From btn_close, the first view inflate requires. If it is absent, i still holds its starting
     * value when the throw runs.
     */
    public final ImageView closeButton;

    public final TextView doneButton;

    /**
     * From btn_no, fetched right after btn_done. Both buttons must exist for inflate to succeed.
     */
    public final TextView noButton;

    /**
     * LinearLayout with ID fileView. fileIcon and fileLabel come from the separate IDs ivFile and
     * txtFile.
     */
    public final LinearLayout fileView;

    /**
     * LinearLayout with ID folderView, fetched right after fileView. folderIcon and folderLabel
     * come from ivFolder and txtFolder.
     */
    public final LinearLayout folderView;

    /**
     * LinearLayout with ID gridView, not an android.widget.GridView, whatever the name suggests.
     * gridIcon and gridLabel come from ivGrid and txtGrid.
     */
    public final LinearLayout gridView;

    /**
     * ascIcon through typeIcon come from ivAsc through ivType, in the alphabetical order the
     * constructor lists them. All eleven are ImageViews, so a swapped argument compiles without
     * notice.
     */
    public final ImageView ascIcon;

    public final ImageView dateIcon;

    public final ImageView descIcon;

    public final ImageView durationIcon;

    public final ImageView fileIcon;

    public final ImageView folderIcon;

    public final ImageView gridIcon;

    public final ImageView listIcon;

    public final ImageView sizeIcon;

    public final ImageView titleIcon;

    public final ImageView typeIcon;

    /**
     * LinearLayout with ID listView, not an android.widget.ListView. It is looked up only after
     * all eleven icons.
     */
    public final LinearLayout listView;

    /**
     * From rl_order. Despite the prefix, inflate casts it to LinearLayout, while rl_sort is cast
     * to RelativeLayout.
     */
    public final LinearLayout orderRow;

    /**
     * sortAscending through sortType come from the IDs of the same names, each a LinearLayout.
     * These seven rows are looked up after rl_sort and the root cast.
     */
    public final LinearLayout sortAscending;

    public final LinearLayout sortDate;

    public final LinearLayout sortDescending;

    public final LinearLayout sortDuration;

    public final LinearLayout sortName;

    public final LinearLayout sortSize;

    public final LinearLayout sortType;

    /**
     * ascLabel through typeLabel come from txtAsc through txtType. They are the last eleven
     * lookups in inflate and follow the same alphabetical order as the icons.
     */
    public final TextView ascLabel;

    public final TextView dateLabel;

    public final TextView descLabel;

    public final TextView durationLabel;

    public final TextView fileLabel;

    public final TextView folderLabel;

    public final TextView gridLabel;

    public final TextView listLabel;

    public final TextView sizeLabel;

    public final TextView titleLabel;

    /**
     * From txtType, the final lookup; once it is found, the constructor runs.
     */
    public final TextView typeLabel;

    /**
     * Takes 43 positional arguments and assigns each stored one to the field of the same name. It
     * looks up and validates nothing, so a null argument becomes a null field. Many neighbouring
     * parameters share a type, so moving an argument at the call site compiles but wires the wrong
     * view: swapping dateIcon and descIcon would show each icon in the other's place.
     */
    public SortDialogBinding(RelativeLayout rootLayout, ImageView closeButton, TextView doneButton,
            TextView noButton, LinearLayout fileView, LinearLayout folderView,
            LinearLayout gridView, ImageView ascIcon, ImageView dateIcon, ImageView descIcon,
            ImageView durationIcon, ImageView fileIcon, ImageView folderIcon, ImageView gridIcon,
            ImageView listIcon, ImageView sizeIcon, ImageView titleIcon, ImageView typeIcon,
            LinearLayout listView, LinearLayout orderRow, RelativeLayout sortCard,
            RelativeLayout mainCard, LinearLayout sortAscending, LinearLayout sortDate,
            LinearLayout sortDescending, LinearLayout sortDuration, LinearLayout sortName,
            LinearLayout sortSize, LinearLayout sortType, TextView folderSection, TextView layoutSection,
            TextView sortSection, TextView ascLabel, TextView dateLabel, TextView descLabel,
            TextView durationLabel, TextView fileLabel, TextView folderLabel, TextView gridLabel,
            TextView listLabel, TextView sizeLabel, TextView titleLabel, TextView typeLabel) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.noButton = noButton;
        this.fileView = fileView;
        this.folderView = folderView;
        this.gridView = gridView;
        this.ascIcon = ascIcon;
        this.dateIcon = dateIcon;
        this.descIcon = descIcon;
        this.durationIcon = durationIcon;
        this.fileIcon = fileIcon;
        this.folderIcon = folderIcon;
        this.gridIcon = gridIcon;
        this.listIcon = listIcon;
        this.sizeIcon = sizeIcon;
        this.titleIcon = titleIcon;
        this.typeIcon = typeIcon;
        this.listView = listView;
        this.orderRow = orderRow;
        this.sortAscending = sortAscending;
        this.sortDate = sortDate;
        this.sortDescending = sortDescending;
        this.sortDuration = sortDuration;
        this.sortName = sortName;
        this.sortSize = sortSize;
        this.sortType = sortType;
        this.ascLabel = ascLabel;
        this.dateLabel = dateLabel;
        this.descLabel = descLabel;
        this.durationLabel = durationLabel;
        this.fileLabel = fileLabel;
        this.folderLabel = folderLabel;
        this.gridLabel = gridLabel;
        this.listLabel = listLabel;
        this.sizeLabel = sizeLabel;
        this.titleLabel = titleLabel;
        this.typeLabel = typeLabel;
    }

    /**
     * Every one of the 41 lookups must return non-null. Otherwise a NullPointerException names the
     * first missing ID in this sequence; IDs that come later are never checked.
     */
    public static SortDialogBinding inflate(LayoutInflater layoutInflater) {
        // Each call inflates a fresh copy of the layout, so every binding owns its own view tree.
        // With no parent, the root's layout_ attributes wait until the caller attaches it.
        View rootView = layoutInflater.inflate(R.layout.layout_custom_dialog, null, false);
        // i starts at btn_close because that is the first lookup. If that lookup fails, nothing
        // else changes i before the throw at the end.
        int i = R.id.btn_close;
        // The cast trusts the layout. A view with this ID but another class throws
        // ClassCastException here, not the missing-view error.
        ImageView btnClose = (ImageView) ViewLookup.find(rootView, R.id.btn_close);
        // Each nested if guards the rest of the chain. A false test skips everything inside it,
        // including the only return, so control drops to the code after the outermost brace.
        if (btnClose != null) {
            // i is updated before the lookup, not after it. That is what lets the final throw
            // report btn_done if this lookup returns null.
            i = R.id.btn_done;
            TextView btnDone = (TextView) ViewLookup.find(rootView, R.id.btn_done);
            if (btnDone != null) {
                i = R.id.btn_no;
                TextView btnNo = (TextView) ViewLookup.find(rootView, R.id.btn_no);
                if (btnNo != null) {
                    // Example: with btn_close, btn_done and btn_no present but fileView absent, i
                    // holds R.id.fileView when the chain unwinds. The message then ends in a name
                    // of the form <package>:id/fileView.
                    i = R.id.fileView;
                    LinearLayout fileRow = (LinearLayout) ViewLookup.find(rootView, R.id.fileView);
                    if (fileRow != null) {
                        i = R.id.folderView;
                        LinearLayout folderRow = (LinearLayout) ViewLookup.find(rootView, R.id.folderView);
                        if (folderRow != null) {
                            // gridView and listView are fetched far apart: gridView here, listView
                            // only after the eleven icons. A layout missing both therefore reports
                            // gridView.
                            i = R.id.gridView;
                            LinearLayout gridRow = (LinearLayout) ViewLookup.find(rootView, R.id.gridView);
                            if (gridRow != null) {
                                // Eleven ImageViews follow, ivAsc to ivType. Each feeds one icon
                                // field in the same order.
                                i = R.id.ivAsc;
                                ImageView ascImage = (ImageView) ViewLookup.find(rootView, R.id.ivAsc);
                                if (ascImage != null) {
                                    // Example: if both ivDate and txtType are missing, this check
                                    // fails first, so the message names ivDate and the absence of
                                    // txtType stays unreported until ivDate is restored.
                                    i = R.id.ivDate;
                                    ImageView dateImage = (ImageView) ViewLookup.find(rootView, R.id.ivDate);
                                    if (dateImage != null) {
                                        i = R.id.ivDesc;
                                        ImageView descImage = (ImageView) ViewLookup.find(rootView, R.id.ivDesc);
                                        if (descImage != null) {
                                            i = R.id.ivDuration;
                                            ImageView durationImage = (ImageView) ViewLookup.find(rootView, R.id.ivDuration);
                                            if (durationImage != null) {
                                                i = R.id.ivFile;
                                                ImageView fileImage = (ImageView) ViewLookup.find(rootView, R.id.ivFile);
                                                if (fileImage != null) {
                                                    i = R.id.ivFolder;
                                                    ImageView folderImage = (ImageView) ViewLookup.find(rootView, R.id.ivFolder);
                                                    if (folderImage != null) {
                                                        i = R.id.ivGrid;
                                                        ImageView gridImage = (ImageView) ViewLookup.find(rootView, R.id.ivGrid);
                                                        if (gridImage != null) {
                                                            i = R.id.ivList;
                                                            ImageView listImage = (ImageView) ViewLookup.find(rootView, R.id.ivList);
                                                            if (listImage != null) {
                                                                i = R.id.ivSize;
                                                                ImageView sizeImage = (ImageView) ViewLookup.find(rootView, R.id.ivSize);
                                                                if (sizeImage != null) {
                                                                    i = R.id.ivTitle;
                                                                    ImageView titleImage = (ImageView) ViewLookup.find(rootView, R.id.ivTitle);
                                                                    if (titleImage != null) {
                                                                        i = R.id.ivType;
                                                                        ImageView typeImage = (ImageView) ViewLookup.find(rootView, R.id.ivType);
                                                                        if (typeImage != null) {
                                                                            // listRow feeds the listView field. It is required
                                                                            // like the rest, so removing it from the layout
                                                                            // fails here even if every icon is present.
                                                                            i = R.id.listView;
                                                                            LinearLayout listRow = (LinearLayout) ViewLookup.find(rootView, R.id.listView);
                                                                            if (listRow != null) {
                                                                                // rl_order is cast to LinearLayout. Turning that
                                                                                // view into a RelativeLayout in the layout would
                                                                                // throw ClassCastException here, even though its ID
                                                                                // starts with rl.
                                                                                i = R.id.rl_order;
                                                                                LinearLayout rlOrder = (LinearLayout) ViewLookup.find(rootView, R.id.rl_order);
                                                                                if (rlOrder != null) {
                                                                                    i = R.id.rl_sort;
                                                                                    RelativeLayout rlSort = (RelativeLayout) ViewLookup.find(rootView, R.id.rl_sort);
                                                                                    if (rlSort != null) {
                                                                                        // The root cast sits inside the chain, after rl_sort
                                                                                        // is confirmed. A layout missing any earlier view
                                                                                        // therefore reports that view before a wrong root
                                                                                        // type can surface.
                                                                                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                        // The seven sort rows follow, sortAscending to
                                                                                        // sortType. Each is cast to LinearLayout and passed
                                                                                        // to the field of the same name.
                                                                                        i = R.id.sortAscending;
                                                                                        LinearLayout ascendingRow = (LinearLayout) ViewLookup.find(rootView, R.id.sortAscending);
                                                                                        if (ascendingRow != null) {
                                                                                            i = R.id.sortDate;
                                                                                            LinearLayout dateRow = (LinearLayout) ViewLookup.find(rootView, R.id.sortDate);
                                                                                            if (dateRow != null) {
                                                                                                i = R.id.sortDescending;
                                                                                                LinearLayout descendingRow = (LinearLayout) ViewLookup.find(rootView, R.id.sortDescending);
                                                                                                if (descendingRow != null) {
                                                                                                    i = R.id.sortDuration;
                                                                                                    LinearLayout durationRow = (LinearLayout) ViewLookup.find(rootView, R.id.sortDuration);
                                                                                                    if (durationRow != null) {
                                                                                                        i = R.id.sortName;
                                                                                                        LinearLayout nameRow = (LinearLayout) ViewLookup.find(rootView, R.id.sortName);
                                                                                                        if (nameRow != null) {
                                                                                                            i = R.id.sortSize;
                                                                                                            LinearLayout sizeRow = (LinearLayout) ViewLookup.find(rootView, R.id.sortSize);
                                                                                                            if (sizeRow != null) {
                                                                                                                i = R.id.sortType;
                                                                                                                LinearLayout typeRow = (LinearLayout) ViewLookup.find(rootView, R.id.sortType);
                                                                                                                if (typeRow != null) {
                                                                                                                    // tv_folder, tv_layout and tv_sort are checked like
                                                                                                                    // every other view, so the layout must contain them
                                                                                                                    // for inflate to succeed.
                                                                                                                    i = R.id.tv_folder;
                                                                                                                    TextView tvFolder = (TextView) ViewLookup.find(rootView, R.id.tv_folder);
                                                                                                                    if (tvFolder != null) {
                                                                                                                        i = R.id.tv_layout;
                                                                                                                        TextView tvLayout = (TextView) ViewLookup.find(rootView, R.id.tv_layout);
                                                                                                                        if (tvLayout != null) {
                                                                                                                            i = R.id.tv_sort;
                                                                                                                            TextView tvSort = (TextView) ViewLookup.find(rootView, R.id.tv_sort);
                                                                                                                            if (tvSort != null) {
                                                                                                                                // The last eleven lookups fetch the txt labels in
                                                                                                                                // the same order as the iv icons above. A layout
                                                                                                                                // that drops one icon-label pair, such as ivSize and
                                                                                                                                // txtSize, reports the icon, which is fetched first.
                                                                                                                                i = R.id.txtAsc;
                                                                                                                                TextView ascText = (TextView) ViewLookup.find(rootView, R.id.txtAsc);
                                                                                                                                if (ascText != null) {
                                                                                                                                    i = R.id.txtDate;
                                                                                                                                    TextView dateText = (TextView) ViewLookup.find(rootView, R.id.txtDate);
                                                                                                                                    if (dateText != null) {
                                                                                                                                        i = R.id.txtDesc;
                                                                                                                                        TextView descText = (TextView) ViewLookup.find(rootView, R.id.txtDesc);
                                                                                                                                        if (descText != null) {
                                                                                                                                            i = R.id.txtDuration;
                                                                                                                                            TextView durationText = (TextView) ViewLookup.find(rootView, R.id.txtDuration);
                                                                                                                                            if (durationText != null) {
                                                                                                                                                i = R.id.txtFile;
                                                                                                                                                TextView fileText = (TextView) ViewLookup.find(rootView, R.id.txtFile);
                                                                                                                                                if (fileText != null) {
                                                                                                                                                    i = R.id.txtFolder;
                                                                                                                                                    TextView folderText = (TextView) ViewLookup.find(rootView, R.id.txtFolder);
                                                                                                                                                    if (folderText != null) {
                                                                                                                                                        i = R.id.txtGrid;
                                                                                                                                                        TextView gridText = (TextView) ViewLookup.find(rootView, R.id.txtGrid);
                                                                                                                                                        if (gridText != null) {
                                                                                                                                                            i = R.id.txtList;
                                                                                                                                                            TextView listText = (TextView) ViewLookup.find(rootView, R.id.txtList);
                                                                                                                                                            if (listText != null) {
                                                                                                                                                                i = R.id.txtSize;
                                                                                                                                                                TextView sizeText = (TextView) ViewLookup.find(rootView, R.id.txtSize);
                                                                                                                                                                if (sizeText != null) {
                                                                                                                                                                    i = R.id.txtTitle;
                                                                                                                                                                    TextView titleText = (TextView) ViewLookup.find(rootView, R.id.txtTitle);
                                                                                                                                                                    if (titleText != null) {
                                                                                                                                                                        // txtType is the final lookup. Only when it too is
                                                                                                                                                                        // non-null does control reach the return.
                                                                                                                                                                        i = R.id.txtType;
                                                                                                                                                                        TextView typeText = (TextView) ViewLookup.find(rootView, R.id.txtType);
                                                                                                                                                                        if (typeText != null) {
                                                                                                                                                                            // rootLayout is passed twice, as the root and as the
                                                                                                                                                                            // mainCard argument, and rlSort fills
                                                                                                                                                                            // sortCard; adding or reordering views means
                                                                                                                                                                            // changing both the lookup chain and this argument
                                                                                                                                                                            // list.
                                                                                                                                                                            return new SortDialogBinding(rootLayout, btnClose, btnDone, btnNo, fileRow, folderRow, gridRow, ascImage, dateImage, descImage, durationImage, fileImage, folderImage, gridImage, listImage, sizeImage, titleImage, typeImage, listRow, rlOrder, rlSort, rootLayout, ascendingRow, dateRow, descendingRow, durationRow, nameRow, sizeRow, typeRow, tvFolder, tvLayout, tvSort, ascText, dateText, descText, durationText, fileText, folderText, gridText, listText, sizeText, titleText, typeText);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the single return sits inside the
        // innermost if. getResourceName turns the integer i into a name of the form
        // package:type/entry, such as <package>:id/btn_no.
        String missingId = rootView.getResources().getResourceName(i);
        // The message becomes, for example, "Missing required view with ID: <package>:id/btn_no".
        // The type is a plain NullPointerException, so callers can only tell it from other NPEs by
        // its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
