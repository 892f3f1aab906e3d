/*
 * Bottom sheet of actions for one video item: a title row plus delete, details, rename and share
 * rows. The constructor stores the position, title, item list and three adapters; onAttach, which
 * Android runs before onCreateView, takes the host context as BottomSheetListener, and each row's
 * click listener receives this sheet to read those fields and call back through listener.onAction.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.adapter.FavouriteAdapter;
import ui.adapter.VideoAdapter;
import app.databinding.BottomSheetLayoutBinding;
import app.favourite.FolderVideoFragment;
import app.listeners.ActionClickListener;
import app.listeners2.DeleteClickListener;
import app.listeners2.DetailsOrDismissClick;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalvotia.hdvideoplayer.R;
import model.VideoItem;
import views.ViewLookup;

import java.util.ArrayList;

public class ShareBottomSheet extends BottomSheetDialogFragment {
    public String title;
    public int position;
    public ArrayList<VideoItem> items;
    public VideoAdapter videoAdapter;
    public FavouriteAdapter favouriteAdapter;
    public FolderVideoFragment.VideoAdapter folderAdapter;

    public BottomSheetListener listener;
    public BottomSheetLayoutBinding binding;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        // delete holds the ID of the view currently being looked up, so if any lookup below
        // returns null the exception at the end names that ID; for example a missing rename row
        // reports R.id.rename.
        int delete = R.id.delete;
                LinearLayout deleteLayout = (LinearLayout) ViewLookup.findChildView(layoutView, R.id.delete);
                if (deleteLayout != null) {
                    delete = R.id.details;
                    LinearLayout detailsLayout = (LinearLayout) ViewLookup.findChildView(layoutView, R.id.details);
                    if (detailsLayout != null) {
                        delete = R.id.rename;
                        LinearLayout renameLayout = (LinearLayout) ViewLookup.findChildView(layoutView, R.id.rename);
                        if (renameLayout != null) {
                            delete = R.id.share;
                            LinearLayout share = (LinearLayout) ViewLookup.findChildView(layoutView, R.id.share);
                            if (share != null) {
                                delete = R.id.sheetTitle;
                                TextView title = (TextView) ViewLookup.findChildView(layoutView, R.id.sheetTitle);
                                if (title != null) {
                                  // The binding is built only after all five views are found, so
                                  // the click wiring below never meets a null row.
                                  binding = new BottomSheetLayoutBinding((LinearLayout)layoutView, deleteLayout, detailsLayout, renameLayout, share, title);
                                  title.setText(this.title + "\n");


        // Each row's listener gets this sheet itself, so it reads position, items and adapters at
        // click time rather than when wired.
        binding.deleteLayout.setOnClickListener(new DeleteClickListener(this, 2));
        binding.renameLayout.setOnClickListener(new ActionClickListener(this, 2));
        binding.shareLayout.setOnClickListener(new ShareClickListener(this));
        binding.detailsLayout.setOnClickListener(new DetailsOrDismissClick(this, 1));

        // Reached only when a lookup failed; getResourceName turns the ID held in delete into its
        // resource name for the message.
        return layoutView;}}}}}throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(delete)));
    }

    /**
     * Host callback receiving the action name with the position, item list and adapters the sheet
     * was opened with; ShareClickListener sends "share".
     */
    public interface BottomSheetListener {
        void onAction(String action, int position, ArrayList<VideoItem> items, VideoAdapter videoAdapter, FavouriteAdapter favouriteAdapter, FolderVideoFragment.VideoAdapter folderAdapter);}

    /**
     * Keeps the caller's item list by reference, so changes the caller makes to it before a click
     * are seen by the row listeners.
     */
    public ShareBottomSheet(int position, String title, ArrayList<VideoItem> items, VideoAdapter videoAdapter, FavouriteAdapter favouriteAdapter, FolderVideoFragment.VideoAdapter folderAdapter, Activity activity) {
        this.position = position;
        this.title = title;
        this.items = items;
        this.videoAdapter = videoAdapter;
        this.favouriteAdapter = favouriteAdapter;
        this.folderAdapter = folderAdapter;
    }

    /**
     * Used by the system to recreate the sheet; the item it was opened for is not kept, so it closes.
     */
    public ShareBottomSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only items is tested: a null title would still be shown, as the text "null".
        if (items == null) {
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The context here is the hosting activity, which must implement BottomSheetListener; the
        // rethrown ClassCastException names it.
        super.onAttach(context);
        try {
            this.listener = (BottomSheetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement BottomSheetListener");
        }
    }
}
