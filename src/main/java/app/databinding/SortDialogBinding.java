package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.ViewLookup;

import com.jalvotia.hdvideoplayer.R;

/**
 * Binding for R.layout.layout_custom_dialog; every view it holds is required, so inflate fails
 * rather than return a partial binding.
 */
public final class SortDialogBinding {

    public final RelativeLayout rootLayout;

    public final ImageView closeButton;

    public final TextView doneButton;

    public final TextView noButton;

    public final LinearLayout fileView;

    public final LinearLayout folderView;

    public final LinearLayout gridView;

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

    public final LinearLayout listView;

    public final LinearLayout orderRow;

    public final LinearLayout sortAscending;

    public final LinearLayout sortDate;

    public final LinearLayout sortDescending;

    public final LinearLayout sortDuration;

    public final LinearLayout sortName;

    public final LinearLayout sortSize;

    public final LinearLayout sortType;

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

    public final TextView typeLabel;

    /**
     * Argument order matters: sortCard, mainCard and the three section text views are taken to
     * keep the call shape but are not stored.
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
     * Looks up each required child in order and throws on the first one that is absent.
     */
    public static SortDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must add the root to a window or
        // container.
        View rootView = layoutInflater.inflate(R.layout.layout_custom_dialog, null, false);
        // i always holds the ID of the view being looked up, so when the chain stops it names
        // exactly that missing view.
        int i = R.id.btn_close;
        // ViewLookup.find returns null for an absent ID; each null check stops the chain and
        // leaves i pointing at that ID.
        ImageView imageView = (ImageView) ViewLookup.find(rootView, R.id.btn_close);
        if (imageView != null) {
            i = R.id.btn_done;
            TextView textView = (TextView) ViewLookup.find(rootView, R.id.btn_done);
            if (textView != null) {
                i = R.id.btn_no;
                TextView textView2 = (TextView) ViewLookup.find(rootView, R.id.btn_no);
                if (textView2 != null) {
                    i = R.id.fileView;
                    LinearLayout linearLayout = (LinearLayout) ViewLookup.find(rootView, R.id.fileView);
                    if (linearLayout != null) {
                        i = R.id.folderView;
                        LinearLayout linearLayout2 = (LinearLayout) ViewLookup.find(rootView, R.id.folderView);
                        if (linearLayout2 != null) {
                            i = R.id.gridView;
                            LinearLayout linearLayout3 = (LinearLayout) ViewLookup.find(rootView, R.id.gridView);
                            if (linearLayout3 != null) {
                                i = R.id.ivAsc;
                                ImageView imageView2 = (ImageView) ViewLookup.find(rootView, R.id.ivAsc);
                                if (imageView2 != null) {
                                    i = R.id.ivDate;
                                    ImageView imageView3 = (ImageView) ViewLookup.find(rootView, R.id.ivDate);
                                    if (imageView3 != null) {
                                        i = R.id.ivDesc;
                                        ImageView imageView4 = (ImageView) ViewLookup.find(rootView, R.id.ivDesc);
                                        if (imageView4 != null) {
                                            i = R.id.ivDuration;
                                            ImageView imageView5 = (ImageView) ViewLookup.find(rootView, R.id.ivDuration);
                                            if (imageView5 != null) {
                                                i = R.id.ivFile;
                                                ImageView imageView6 = (ImageView) ViewLookup.find(rootView, R.id.ivFile);
                                                if (imageView6 != null) {
                                                    i = R.id.ivFolder;
                                                    ImageView imageView7 = (ImageView) ViewLookup.find(rootView, R.id.ivFolder);
                                                    if (imageView7 != null) {
                                                        i = R.id.ivGrid;
                                                        ImageView imageView8 = (ImageView) ViewLookup.find(rootView, R.id.ivGrid);
                                                        if (imageView8 != null) {
                                                            i = R.id.ivList;
                                                            ImageView imageView9 = (ImageView) ViewLookup.find(rootView, R.id.ivList);
                                                            if (imageView9 != null) {
                                                                i = R.id.ivSize;
                                                                ImageView imageView10 = (ImageView) ViewLookup.find(rootView, R.id.ivSize);
                                                                if (imageView10 != null) {
                                                                    i = R.id.ivTitle;
                                                                    ImageView imageView11 = (ImageView) ViewLookup.find(rootView, R.id.ivTitle);
                                                                    if (imageView11 != null) {
                                                                        i = R.id.ivType;
                                                                        ImageView imageView12 = (ImageView) ViewLookup.find(rootView, R.id.ivType);
                                                                        if (imageView12 != null) {
                                                                            i = R.id.listView;
                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewLookup.find(rootView, R.id.listView);
                                                                            if (linearLayout4 != null) {
                                                                                i = R.id.rl_order;
                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewLookup.find(rootView, R.id.rl_order);
                                                                                if (linearLayout5 != null) {
                                                                                    i = R.id.rl_sort;
                                                                                    // rl_sort is required to exist even though the
                                                                                    // binding does not keep it.
                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.find(rootView, R.id.rl_sort);
                                                                                    if (relativeLayout != null) {
                                                                                        // The root is cast to RelativeLayout, so the
                                                                                        // layout's top element must be one or this throws
                                                                                        // ClassCastException.
                                                                                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                        i = R.id.sortAscending;
                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewLookup.find(rootView, R.id.sortAscending);
                                                                                        if (linearLayout6 != null) {
                                                                                            i = R.id.sortDate;
                                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewLookup.find(rootView, R.id.sortDate);
                                                                                            if (linearLayout7 != null) {
                                                                                                i = R.id.sortDescending;
                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewLookup.find(rootView, R.id.sortDescending);
                                                                                                if (linearLayout8 != null) {
                                                                                                    i = R.id.sortDuration;
                                                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewLookup.find(rootView, R.id.sortDuration);
                                                                                                    if (linearLayout9 != null) {
                                                                                                        i = R.id.sortName;
                                                                                                        LinearLayout linearLayout10 = (LinearLayout) ViewLookup.find(rootView, R.id.sortName);
                                                                                                        if (linearLayout10 != null) {
                                                                                                            i = R.id.sortSize;
                                                                                                            LinearLayout linearLayout11 = (LinearLayout) ViewLookup.find(rootView, R.id.sortSize);
                                                                                                            if (linearLayout11 != null) {
                                                                                                                i = R.id.sortType;
                                                                                                                LinearLayout linearLayout12 = (LinearLayout) ViewLookup.find(rootView, R.id.sortType);
                                                                                                                if (linearLayout12 != null) {
                                                                                                                    // The three section headers tv_folder, tv_layout and
                                                                                                                    // tv_sort are required but only passed on, never
                                                                                                                    // stored.
                                                                                                                    i = R.id.tv_folder;
                                                                                                                    TextView textView3 = (TextView) ViewLookup.find(rootView, R.id.tv_folder);
                                                                                                                    if (textView3 != null) {
                                                                                                                        i = R.id.tv_layout;
                                                                                                                        TextView textView4 = (TextView) ViewLookup.find(rootView, R.id.tv_layout);
                                                                                                                        if (textView4 != null) {
                                                                                                                            i = R.id.tv_sort;
                                                                                                                            TextView textView5 = (TextView) ViewLookup.find(rootView, R.id.tv_sort);
                                                                                                                            if (textView5 != null) {
                                                                                                                                i = R.id.txtAsc;
                                                                                                                                TextView textView6 = (TextView) ViewLookup.find(rootView, R.id.txtAsc);
                                                                                                                                if (textView6 != null) {
                                                                                                                                    i = R.id.txtDate;
                                                                                                                                    TextView textView7 = (TextView) ViewLookup.find(rootView, R.id.txtDate);
                                                                                                                                    if (textView7 != null) {
                                                                                                                                        i = R.id.txtDesc;
                                                                                                                                        TextView textView8 = (TextView) ViewLookup.find(rootView, R.id.txtDesc);
                                                                                                                                        if (textView8 != null) {
                                                                                                                                            i = R.id.txtDuration;
                                                                                                                                            TextView textView9 = (TextView) ViewLookup.find(rootView, R.id.txtDuration);
                                                                                                                                            if (textView9 != null) {
                                                                                                                                                i = R.id.txtFile;
                                                                                                                                                TextView textView10 = (TextView) ViewLookup.find(rootView, R.id.txtFile);
                                                                                                                                                if (textView10 != null) {
                                                                                                                                                    i = R.id.txtFolder;
                                                                                                                                                    TextView textView11 = (TextView) ViewLookup.find(rootView, R.id.txtFolder);
                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                        i = R.id.txtGrid;
                                                                                                                                                        TextView textView12 = (TextView) ViewLookup.find(rootView, R.id.txtGrid);
                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                            i = R.id.txtList;
                                                                                                                                                            TextView textView13 = (TextView) ViewLookup.find(rootView, R.id.txtList);
                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                i = R.id.txtSize;
                                                                                                                                                                TextView textView14 = (TextView) ViewLookup.find(rootView, R.id.txtSize);
                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                    i = R.id.txtTitle;
                                                                                                                                                                    TextView textView15 = (TextView) ViewLookup.find(rootView, R.id.txtTitle);
                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                        i = R.id.txtType;
                                                                                                                                                                        TextView textView16 = (TextView) ViewLookup.find(rootView, R.id.txtType);
                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                            // rootLayout is passed twice, as the root and as the
                                                                                                                                                                            // mainCard argument, and relativeLayout fills
                                                                                                                                                                            // sortCard; adding or reordering views means
                                                                                                                                                                            // changing both the lookup chain and this argument
                                                                                                                                                                            // list.
                                                                                                                                                                            return new SortDialogBinding(rootLayout, imageView, textView, textView2, linearLayout, linearLayout2, linearLayout3, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, linearLayout4, linearLayout5, relativeLayout, rootLayout, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16);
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
        // Reached only when a lookup returned null; getResourceName turns the last tried ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        // A missing required view is reported as a NullPointerException naming that view, not as a
        // null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
