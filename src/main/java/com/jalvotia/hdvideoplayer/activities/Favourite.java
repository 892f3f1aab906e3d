/*
 * Shows the saved favourite videos in a RecyclerView that the user can search, re-sort, switch
 * between a one-column list and a two-column grid, and swipe to remove. onCreate resets the static
 * favouriteList, starts LoadVideosTask on the disk executor and calls refreshList at once, so the
 * screen first shows an empty adapter. refreshList reads the "mData" preferences to sort the list
 * and choose the layout, then installs a new VideoAdapter. The options dialog wires each row to a
 * listener that shares one preferences editor, and the three apply*Colors methods highlight the
 * stored choices before it opens.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

import androidx.core.content.ContextCompat;

import app.database.AppExecutors;

import androidx.appcompat.app.AppCompatActivity;

import app.favourite.TitleExtractor;

import app.listeners.BackOrDismissClickListener;

import app.listeners2.DialogActionClickListener;
import app.listeners2.DialogActionListener;
import app.listeners2.SortOptionListener;
import app.listeners2.ActionClickListener;
import app.listeners2.LayoutPrefClickListener;
import app.listeners2.GridLayoutClickListener;
import app.listeners2.AscSortClickListener;
import app.listeners2.SmallSizeSortClickListener;
import app.listeners2.DurationSortClickListener;
import app.listeners2.SortByTitleClickListener;
import app.listeners2.SortByDateClickListener;
import listeners.LoadVideosTask;
import listeners.RemoveFavouriteTask;

import model.VideoItem;

import ui.adapter.VideoAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;

public class Favourite extends AppCompatActivity {
    /**
     * Static, so it outlives any single activity instance; every onCreate replaces it with a new
     * empty list, and refreshList sorts this same object in place before handing it to the
     * adapter.
     */
    public static ArrayList<VideoItem> favouriteList;
    public RecyclerView recyclerView;
    /**
     * Created with the activity; in this class its only use is the extractMetadata(0) call in
     * onCreate.
     */
    public MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
    public AppDatabase appDatabase;
    /**
     * Handle to the "mData" file. The color methods and refreshList read the same file again by
     * name, so a value written through this handle's editor is what they see.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourite);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // requireNonNull throws a NullPointerException if the theme provides no action bar, even
        // though the line above checks for null.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Favourite");
        preferences = this.getSharedPreferences("mData", Context.MODE_PRIVATE);

        appDatabase = AppDatabase.getInstance(getApplicationContext());

        recyclerView = findViewById(R.id.fav_recycler);
        // A placeholder layout manager: refreshList, called a few lines below, replaces it with a
        // list or grid manager according to "mFlag".
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // Assigned before the load task is queued so that the task and the refreshList call below
        // both work on this new list, not on one left by an earlier instance.
        favouriteList = new ArrayList<>();
        // Loading runs on the disk executor and refreshes the list again when it is done.
        AppExecutors.getInstance().diskIO.execute(
                new LoadVideosTask(this));

        // Runs immediately, while the list is usually still empty, so the RecyclerView has a
        // VideoAdapter from the start; the search listener casts getAdapter() to VideoAdapter and
        // relies on this.
        refreshList();

        metaRetriever.extractMetadata(0);

        // No drag directions and both horizontal swipe directions. Either swipe counts as a
        // removal, and the touched ViewHolder is handed to the task so it can find the item.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Returning false rejects every move; with drag directions set to 0 this callback
                // is not reached by a drag.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                // The removal runs on the disk executor rather than the main thread, because it
                // goes through the favourites store via RemoveFavouriteTask.
                AppExecutors.getInstance().diskIO.execute(new RemoveFavouriteTask(Favourite.this, viewHolder));

            }
        }).attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only the sort and layout item builds the dialog; every item, this one included, then
        // falls through to super, which deals with the home-up arrow.
        if (id == R.id.myDialog) {
            final Dialog dialog = new Dialog(Favourite.this, R.style.DialogStyle);
            dialog.setContentView(R.layout.layout_custom_dialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_window);
            ImageView close = dialog.findViewById(R.id.btn_close);

            // These are the same views that applySortOrderColors looks up as txtAsc and txtDesc;
            // the four sort-field listeners get them so they can restyle the order labels
            // directly.
            final TextView txtAscending = dialog.findViewById(R.id.txtAsc);
            final TextView txtDescending = dialog.findViewById(R.id.txtDesc);

            LinearLayout gridLayout = dialog.findViewById(R.id.gridView);
            LinearLayout listLayout = dialog.findViewById(R.id.listView);

            LinearLayout sizeLayout = dialog.findViewById(R.id.sortSize);
            LinearLayout durationLayout = dialog.findViewById(R.id.sortDuration);
            LinearLayout nameLayout = dialog.findViewById(R.id.sortName);
            LinearLayout dateLayout = dialog.findViewById(R.id.sortDate);
            LinearLayout typeLayout = dialog.findViewById(R.id.sortType);
            LinearLayout ascendingLayout = dialog.findViewById(R.id.sortAscending);
            LinearLayout descendingLayout = dialog.findViewById(R.id.sortDescending);

            TextView btn_done = dialog.findViewById(R.id.btn_done);
            TextView btn_cancel = dialog.findViewById(R.id.btn_no);

            // One editor shared by every option listener in this dialog, so all of them stage
            // their changes on the same object.
            final SharedPreferences.Editor editor = preferences.edit();

            // Colors are set from the stored preferences before any listener is attached, so the
            // dialog opens showing the current layout, sort field and order.
            applyViewModeColors(dialog);
            applySortFieldColors(dialog);
            applySortOrderColors(dialog);

            // The 1 and the 0 passed to the listeners below select behaviour inside those listener
            // classes.
            close.setOnClickListener(new BackOrDismissClickListener(dialog, 1));

            listLayout.setOnClickListener(new LayoutPrefClickListener(Favourite.this, editor, dialog));
            gridLayout.setOnClickListener(new GridLayoutClickListener(Favourite.this, editor, dialog));

            sizeLayout.setOnClickListener(new SmallSizeSortClickListener(Favourite.this, editor, txtAscending, txtDescending, dialog));
            durationLayout.setOnClickListener(new DurationSortClickListener(Favourite.this, editor, txtAscending, txtDescending, dialog));
            nameLayout.setOnClickListener(new SortByTitleClickListener(Favourite.this, editor, txtAscending, txtDescending, dialog));
            dateLayout.setOnClickListener(new SortByDateClickListener(Favourite.this, editor, txtAscending, txtDescending, dialog));
            typeLayout.setOnClickListener(new SortOptionListener(Favourite.this, editor, txtAscending, txtDescending, dialog));
            // Ascending and descending use separate listener classes; descending gets
            // ActionClickListener with 0.
            ascendingLayout.setOnClickListener(new AscSortClickListener(Favourite.this, editor, dialog));
            descendingLayout.setOnClickListener(new ActionClickListener(Favourite.this, editor, dialog, 0));

            btn_done.setOnClickListener(new DialogActionClickListener(Favourite.this, dialog, 0));
            btn_cancel.setOnClickListener(new DialogActionListener(dialog, 0));

            // The dialog is local to this call, so each tap of the menu item builds and wires a
            // new one.
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Highlights whichever of list or grid "mColorLayout" names. Any other value, including the ""
     * default, changes nothing and leaves the colors from the layout file.
     */
    public void applyViewModeColors(Dialog dialog) {

        SharedPreferences sharedPref = getSharedPreferences("mData", Context.MODE_PRIVATE);
        String color = sharedPref.getString("mColorLayout", "");

        ImageView ivList = dialog.findViewById(R.id.ivList);
        ImageView ivGrid = dialog.findViewById(R.id.ivGrid);

        TextView txtList = dialog.findViewById(R.id.txtList);
        TextView txtGrid = dialog.findViewById(R.id.txtGrid);

        if (color.equals("ivList")) {
        	ivList.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_blue_light));
        	txtList.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light));

            ivGrid.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
            txtGrid.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        } else if (color.equals("ivGrid")) {
        	ivGrid.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_blue_light));
        	txtGrid.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light));

            ivList.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
            txtList.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    /**
     * Unlike the other two color methods, this one first paints both order options black and then
     * highlights the stored one. An empty or unknown "mColorAscDesc" therefore leaves both black
     * instead of keeping the layout's colors.
     */
    public void applySortOrderColors(Dialog dialog) {

        SharedPreferences sharedPref = getSharedPreferences("mData", Context.MODE_PRIVATE);

        String color = sharedPref.getString("mColorAscDesc", "");

        ImageView ivAsc = dialog.findViewById(R.id.ivAsc);
        ImageView ivDesc = dialog.findViewById(R.id.ivDesc);

        TextView txtAsc = dialog.findViewById(R.id.txtAsc);
        TextView txtDesc = dialog.findViewById(R.id.txtDesc);

        ivAsc.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
        txtAsc.setTextColor(ContextCompat.getColor(this, android.R.color.black));


        ivDesc.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
        txtDesc.setTextColor(ContextCompat.getColor(this, android.R.color.black));

        if (color.equals("ivAsc")) {
            ivAsc.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_blue_light));
            txtAsc.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light));
        } else if (color.equals("ivDesc")) {
            ivDesc.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_blue_light));
            txtDesc.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light));
        }
    }

    /**
     * Exactly one of the five sort fields is painted holo blue and the other four black, keyed by
     * "mColorSortOption". With the "" default or any unlisted value, no case matches and all five
     * keep their layout colors.
     */
    public void applySortFieldColors(Dialog dialog) {

        String color = this.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mColorSortOption", "");

        ImageView ivSize = dialog.findViewById(R.id.ivSize);
        ImageView ivDuration = dialog.findViewById(R.id.ivDuration);
        ImageView ivTitle = dialog.findViewById(R.id.ivTitle);
        ImageView ivDate = dialog.findViewById(R.id.ivDate);
        ImageView ivType = dialog.findViewById(R.id.ivType);

        TextView txtSize = dialog.findViewById(R.id.txtSize);
        TextView txtDuration = dialog.findViewById(R.id.txtDuration);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtDate = dialog.findViewById(R.id.txtDate);
        TextView txtType = dialog.findViewById(R.id.txtType);

        switch (color) {
            case "ivTitle":
                ivTitle.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_blue_light));
                txtTitle.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivDuration.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                break;
            case "ivDate":
                ivDate.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_blue_light));
                txtDate.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivDuration.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivTitle.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                break;
            case "ivSize":
                ivSize.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_blue_light));
                txtSize.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light));
                ivDuration.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivTitle.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(this, android.R.color.black));

                break;
            case "ivType":
                ivType.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_blue_light));
                txtType.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                // The "ivType" branch uses the app's own R.color.black for the text colors, while
                // the icons use android.R.color.black.
                txtSize.setTextColor(ContextCompat.getColor(this, R.color.black));
                ivDuration.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(this, R.color.black));
                ivTitle.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(this, R.color.black));
                break;
            case "ivDuration":
                ivDuration.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_blue_light));
                txtDuration.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivTitle.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(this, android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_menu, menu);
        MenuItem search = menu.findItem(R.id.app_bar_search);
        // The action view is cast to the androidx SearchView imported here, so the menu resource
        // must declare that class for this cast to succeed.
        SearchView searchView = (SearchView) search.getActionView();
        // Submitting a query filters the list; clearing the text (or closing the search box) shows
        // every favourite again.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                ((VideoAdapter) recyclerView.getAdapter()).videoFilter.filter(query);
                // Returning false leaves SearchView to apply its own default submit handling as
                // well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an empty string is forwarded. Typing "ab" and then deleting one letter
                // changes nothing until the box is completely empty, at which point the filter
                // runs with "".
                if (newText.isEmpty()) {
                    ((VideoAdapter) recyclerView.getAdapter()).videoFilter.filter(newText);
                }
                return false;
            }
        });

        return true;
    }

    /**
     * Can be called any number of times, for example after loading or after a preference changes.
     * Each call sorts favouriteList in place, picks the layout manager and attaches a new adapter.
     */
    public final void refreshList() {

        // "1" selects the list. Any other value, including the "" returned when "mFlag" was never
        // written, selects the two-column grid, so grid is the default.
        String flag = this.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mFlag", "");
        Boolean isGrid = false;

        SharedPreferences sharedPref = getSharedPreferences("mData", Context.MODE_PRIVATE);
        String mParamSort = sharedPref.getString("mSortOption", "");
        String mAscDesc = sharedPref.getString("mSortAscDesc", "");
        // Only "mSortName" (keyed by TitleExtractor.FIRST) and "mSortDuration" (keyed by
        // TitleExtractor.SECOND) reorder the list. Any other "mSortOption", including "", keeps
        // the order the list already has.
        switch (mParamSort) {
            case "mSortName":
                // Only the exact string "Desc" reverses the order, so "desc", "" or a missing key
                // all sort ascending. For example, mSortOption "mSortDuration" with mSortAscDesc
                // "" gives an ascending sort by TitleExtractor.SECOND.
                if (mAscDesc.equals("Desc")) {
                    // The sort runs on the static favouriteList; LoadVideosTask calls this again
                    // once the stored favourites are in it.
                    favouriteList.sort(Comparator.comparing(TitleExtractor.FIRST).reversed());
                } else {
                    favouriteList.sort(Comparator.comparing(TitleExtractor.FIRST));
                }
                break;
            case "mSortDuration":
                if (mAscDesc.equals("Desc")) {
                    favouriteList.sort(Comparator.comparing(TitleExtractor.SECOND).reversed());
                } else {
                    favouriteList.sort(Comparator.comparing(TitleExtractor.SECOND));
                }
                break;
        }

        if (flag.equals("1")) {
            isGrid = false;
        } else {
            isGrid = true;
        }

        RecyclerView.LayoutManager mLayoutManager = null;
        // The list branch does not touch padding or item decorations, so any padding and spacing
        // decoration added by an earlier grid call remain in place.
        if (!isGrid) {
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        } else {

            // The spacing is split in half and applied both as RecyclerView padding and as
            // per-item offsets. With a 16px dimension, each item gets 8px on every side and the
            // container 8px of padding, so outer edges and the gap between two cells both measure
            // 16px. Integer division drops an odd pixel: 9px gives 4.
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing) / 2;
            recyclerView.setPadding(spacingInPixels, spacingInPixels, spacingInPixels, spacingInPixels);
            // Disabling clipping lets items scroll and draw into the padded area instead of being
            // cut off at the padding edge.
            recyclerView.setClipToPadding(false);
            recyclerView.setClipChildren(false);

            // The spacing is added once: besides it only the swipe helper (attached after the first
            // call) is a decoration.
            if (recyclerView.getItemDecorationCount() < 2) recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.set(spacingInPixels, spacingInPixels, spacingInPixels, spacingInPixels);
                }
            });

            // The span count of 2 matches the 2 passed to VideoAdapter below when isGrid is true.
            mLayoutManager = new GridLayoutManager(this, 2);
        }

        recyclerView.setLayoutManager(mLayoutManager);

        // A new adapter over favouriteList, set after the layout manager.
        recyclerView.setAdapter(new VideoAdapter(this, favouriteList, isGrid ? 2 : 1, this));
    }

    /**
     * Only delegates to super; the list is not reloaded when the activity resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
