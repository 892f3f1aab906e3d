/*
 * Shows the videos of one folder as a list or a two-column grid, with search, sorting, a layout
 * and sort options dialog, favourite hearts and a "new" label. onCreate wires the toolbar and the
 * "mData" preferences. Each onResume calls MediaLibrary.scanVideos, takes this folder's list,
 * orders it by id and then by the saved sort option, and builds a fresh adapter. It then snapshots
 * the full list for searching, marks favourites from the database on a background thread, and
 * loads the ids to label as new. The adapter reads the activity's videos, latestIds and
 * savedVideos fields directly each time a row is bound, and its filter refills videos from the
 * snapshot.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.AscDescClickListener;
import app.listeners2.AscendingSortClickListener;
import app.listeners2.MainClickListener;
import app.listeners2.LayoutChoiceClickListener2;
import app.listeners2.ListLayoutClickListener;
import app.listeners2.MediaDismissClickListener;
import app.listeners2.MediaFavoriteClick;
import app.listeners2.SortDialogClick;
import app.listeners2.SortOptionClickListener;
import app.listeners2.SortOrderClick;
import app.listeners2.SortSizeClickListener;
import app.listeners2.SortTypeClick;
import app.listeners2.VideoIdMapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

import app.database.AppExecutors;

import app.favourite.TitleExtractor;

import app.listeners.AdOrPlayClickListener;

import model.VideoItem;

import scan.VideoScanResult;

import app.ui.LocaleHelper;
import app.ui.MediaLibrary;
import app.ui.SelectionHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class MediaActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; every setupRecyclerView call gives it a new layout manager and
     * adapter.
     */
    public RecyclerView recyclerView;
    /**
     * Entries are compared with the shown videos by url on each bind, and a match marks that video
     * as favourite. onCreate sets it to an empty list after the first adapter is built, which is
     * why the bind checks it for null.
     */
    public ArrayList<VideoItem> savedVideos;
    /**
     * Full, sorted folder list copied in onResume. The filter rebuilds the shown list from it, and
     * the background favourite check walks it.
     */
    public ArrayList<VideoItem> unfilteredVideos;
    /**
     * List currently on screen. The adapter reads this field on every call instead of keeping its
     * own reference, so both onResume replacing the object and publishResults refilling it change
     * what is shown after a redraw.
     */
    public  ArrayList<VideoItem> videos = new ArrayList<>();
    /**
     * Used from the disk executor in onResume to ask, per video id, whether it is a favourite.
     */
    public AppDatabase database;
    /**
     * The "mData" preferences, set in onCreate; the adapter constructor and setupRecyclerView both
     * need it already assigned.
     */
    public SharedPreferences sp;
    /**
     * Video ids as strings; a row whose id, turned into text, is in this list shows the new label.
     */
    public List<String>  latestIds = new ArrayList<>();
    /**
     * Replaced by each setupRecyclerView call, so code that keeps an old reference talks to an
     * adapter no longer attached.
     */
    public VideoAdapter adapter;
    /**
     * 1 picks the list row layout, any other value the grid row layout; set from the "mFlag"
     * preference before each adapter is created.
     */
    public int viewMode = 1;
    /**
     * Read from the "foldername" extra; used as the toolbar title and as the key into the scanned
     * folder map and the new-video map.
     */
    public String folderName;
    public Activity activity = this;

    /**
     * Raw adapter whose data is the activity's videos field; it only ever creates VideoViewHolder,
     * so onBindViewHolder can cast without checking, and its filter replaces the contents of
     * videos.
     */
    public class VideoAdapter extends RecyclerView.Adapter implements Filterable {
        /**
         * Gives code that holds only the adapter a path to the activity's fields.
         */
        public final MediaActivity host = MediaActivity.this;
        /**
         * Looks up the row views once per holder. Either item_video_list or videoitem can be
         * inflated, so every id looked up here must exist in both layouts, or the bind would call
         * methods on null.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public final VideoAdapter adapter = VideoAdapter.this;

            public ImageView thumbnailView;
            public TextView titleView;
            public TextView durationView; // Declare TextView for duration
            public ImageView heartIconView;
            public TextView sizeView;
            public TextView newLabelView;

            public VideoViewHolder(View view) {
                super(view);
                thumbnailView = view.findViewById(R.id.video_thumb);
                titleView = view.findViewById(R.id.video_title);
                durationView = view.findViewById(R.id.duration); // Initialize TextView for duration
                newLabelView = view.findViewById(R.id.newlabel);

                heartIconView = view.findViewById(R.id.ivHeart);
                sizeView = view.findViewById(R.id.video_size);
                // The whole row's click goes to AdOrPlayClickListener together with this holder,
                // which exposes its adapter and, through that, the activity.
                view.setOnClickListener(new AdOrPlayClickListener(this, 1));
            }
        }

        /**
         * Reads sp, so the adapter can only be built after onCreate has assigned it.
         */
        public VideoAdapter() {
            sp.edit();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewMode is read when a holder is created, not on each bind; setupRecyclerView sets
            // it before building a new adapter, so the new adapter's holders get the matching row
            // layout.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewMode == 1 ? R.layout.item_video_list : R.layout.videoitem, parent, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Glide then loads the thumbnail from the video url, center-cropped with 20 px rounded
            // corners, showing the placeholder until it arrives or if it fails.
            VideoViewHolder viewHolder = (VideoViewHolder) holder;

            // Load thumbnail
            Glide.with(MediaActivity.this)
                    .load(videos.get(position).url)
                    .transform(new CenterCrop(), new RoundedCorners(20))
                    .placeholder(R.drawable.placeholder)
                    .into(viewHolder.thumbnailView);

            // Set title and duration
            viewHolder.titleView.setText(videos.get(position).name);
            viewHolder.durationView.setText(videos.get(position).duration); // Set duration TextView

            // Check if the item should be labeled as new
            boolean isNewItem = latestIds.contains("" + videos.get(position).id);
            // The id is turned into text before the lookup, e.g. id 42 is checked as "42". Both
            // branches set the visibility because holders are reused; a row that once showed the
            // label would otherwise keep it.
            viewHolder.newLabelView.setVisibility(isNewItem ? TextView.VISIBLE : TextView.GONE);

            viewHolder.sizeView.setText(videos.get(position).size);

            // Check if the item is in the saved list
            String path = videos.get(position).url;

            // Any error while matching saved videos is caught, so the heart icon below is still
            // set for this row.
            try {
                if (savedVideos != null) {
                    for (VideoItem videoItem : savedVideos) {
                        // Only ever turns favourite on, never off, and writes into the shared
                        // VideoItem object, so the mark survives rebinding and filtering. The loop
                        // stops at the first url match.
                        if (videoItem.url.equals(path) && !videos.get(position).favourite) {
                            videos.get(position).favourite = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Besides the log line, the exception text is toasted on the activity.
                Log.d("TAG", "onBindViewHolder: " + e.toString());
                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
            }


            // Set heart icon based on favorite status
            viewHolder.heartIconView.setImageResource(videos.get(position).favourite
                    ? R.drawable.ic_heart_filled_grad
                    : R.drawable.ic_heart_outlined_grad);

            // A new listener is made on each bind and carries the adapter and the position this
            // row had at that time.
            viewHolder.heartIconView.setOnClickListener(new MediaFavoriteClick(this, position));
        }


        @Override
        public int getItemCount() {
            // Follows the videos field, so it changes when onResume replaces the list or the
            // filter refills it.
            return videos.size();
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        /**
         * Android's Filter runs performFiltering on a worker thread and publishResults on the main
         * thread, so only the second one touches the shown list and calls notify.
         */
        public final Filter filter = new Filter() {
            // Perform the filtering in the background
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<VideoItem> filteredList = new ArrayList<>();
                // A null or empty query copies the whole snapshot; this is how clearing the search
                // box restores every video.
                if (constraint == null || constraint.length() == 0) {
                    // Show all results
                    filteredList.addAll(unfilteredVideos);
                } else {
                    // Filter video list data based on filter criteria
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    // Case-insensitive substring match on the name after trimming, e.g. the query
                    // " Cat " becomes "cat" and matches "My cat video" but not "Dog clip".
                    for (VideoItem videoItem : unfilteredVideos) {
                        if (videoItem.name.toLowerCase().contains(filterPattern)) {
                            filteredList.add(videoItem);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                // The new list travels to publishResults in values; count is left unset because
                // only values is read there.
                filterResults.values = filteredList;
                return filterResults;
            }

            // Publish the filtered results to the main thread
            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clears and refills the same list object rather than assigning a new one. If the
                // cast or the copy throws, the list stays cleared and no redraw is requested.
                videos.clear();
                try {
                    videos.addAll((ArrayList<VideoItem>) results.values);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    Log.d("TAG", "publishResults: ");
                }
            }
        };
    }


    //===============================================================================================
    // Attached Base class
    //===============================================================================================
    @Override
    protected void attachBaseContext(Context newBase) {
        // Uses the separate "preferences" file, not "mData". This runs before onCreate, so the
        // chosen locale applies to every resource the activity loads.
        SharedPreferences prefs = newBase.getSharedPreferences("preferences", MODE_PRIVATE);
        String language = prefs.getString("Language", "English");

        if (language != null) {
            // Fallback for the stored default "English" and for any label that matches no case
            // below.
            String languageCode = "en"; // Default to English

            // Labels must match exactly, including each dash and space; e.g. "Spanish -Español"
            // gives "es", but the same words with a different dash fall back to "en".
            switch (language) {
                case "English (US)":
                    languageCode = "en";
                    break;
                case "Spanish -Español":
                    languageCode = "es";
                    break;
                case "Hindi – हिन्दी":
                    languageCode = "hi";
                    break;
                case "Arabic – عربي":
                    languageCode = "ar";
                    break;
                case "French – Français":
                    languageCode = "fr";
                    break;
                case "Russian – Русский":
                    languageCode = "ru";
                    break;
                case "Portuguese – Português":
                    languageCode = "pt";
                    break;
                case "German – Deutsch":
                    languageCode = "de";
                    break;
                case "Bengali - বাংলা":
                    languageCode = "bn";
                    break;
                case "Urdu-اردو":
                    languageCode = "ur";
                    break;
                case "Indonesian – bahasa Indonesia":
                    // "in", like "iw" for Hebrew below, is the older code that Java's Locale has
                    // long used for that language.
                    languageCode = "in";
                    break;
                case "Malay -Melayu":
                    languageCode = "ms";
                    break;
                case "Japanese –日本":
                    languageCode = "ja";
                    break;
                case "Filipino – Filipino":
                    languageCode = "fil";
                    break;
                case "Italian –Italiano":
                    languageCode = "it";
                    break;
                case "Korean – 한국인":
                    languageCode = "ko";
                    break;
                case "Dutch –Nederlands":
                    languageCode = "nl";
                    break;
                case "Persian – فارسی":
                    languageCode = "fa";
                    break;
                case "Thai – ไทย":
                    languageCode = "th";
                    break;
                case "Chinese (Simplified) – 中国人":
                    languageCode = "zh";
                    break;
                case "Polish – Polski":
                    languageCode = "pl";
                    break;
                case "Ukrainian – українська":
                    languageCode = "uk";
                    break;
                case "Romanian – Romena":
                    languageCode = "ro";
                    break;
                case "Vietnamese – Tiếng Việt":
                    languageCode = "vi";
                    break;
                case "Greek – Ελληνικά":
                    languageCode = "el";
                    break;
                case "Hungarian – Magyar":
                    languageCode = "hu";
                    break;
                case "Swedish – svenska":
                    languageCode = "sv";
                    break;
                case "Hebrew – עִברִית":
                    languageCode = "iw";
                    break;
                case "Czech – čeština":
                    languageCode = "cs";
                    break;
                case "Bulgarian – български":
                    languageCode = "bg";
                    break;
                case "Danish –dansk":
                    languageCode = "da";
                    break;
                case "Slovenian – Slovenščina":
                    languageCode = "sl";
                    break;
                case "Finnish – Suomalainen":
                    languageCode = "fi";
                    break;
                case "Lithuanian – lietuvių":
                    languageCode = "lt";
                    break;
                case "Croatian – Cruatu":
                    languageCode = "hr";
                    break;
                case "Latvian – latviski":
                    languageCode = "lv";
                    break;
                case "Turkish-Türk":
                    languageCode = "tr";
                    break;
                case "Catalan –català":
                    languageCode = "ca";
                    break;
                case "Estonian – eesti keel":
                    languageCode = "et";
                    break;
                case "Norwegian – norsk":
                    languageCode = "no";
                    break;
                case "Icelandic – íslenskur":
                    languageCode = "is";
                    break;
                case "Afrikaans – Afrikaans":
                    languageCode = "af";
                    break;
            }

            // LocaleHelper returns a context set to the chosen language, and handing it to super
            // makes it this activity's base context.
            Context context = LocaleHelper.setLocale(newBase, languageCode);
            super.attachBaseContext(context);
        }
    }


    //===============================================================================================
    // OnCreate method
    //===============================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Takes the application context, so the database reference does not hold on to this
        // activity.
        database = AppDatabase.getInstance(getApplicationContext());
        // Must be assigned before setupRecyclerView, because both the viewFlag read and the
        // adapter constructor use sp.
        sp = getSharedPreferences("mData", MODE_PRIVATE);
        // The action bar was set from the toolbar just above; requireNonNull fails at once if it
        // is still missing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // Without extras, folderName stays null and the toolbar keeps its default title.
        if (bundle != null) {
            folderName = bundle.getString("foldername");

            getSupportActionBar().setTitle(folderName);
        }
        recyclerView = findViewById(R.id.mediarecyclerview);
        // At this point videos is still empty; onResume fills it and calls setupRecyclerView
        // again.
        setupRecyclerView();
        savedVideos = new ArrayList<>();
    }

    //===============================================================================================
    // RecyclerView set up
    //===============================================================================================
    public final void setupRecyclerView() {
        // "1" selects the vertical list; any other value, including the empty default, selects the
        // grid.
        String viewFlag = sp.getString("mFlag", "");
        // A fresh lookup of the same "mData" file that sp holds, so both read the same values.
        SharedPreferences sharedPreferences = getSharedPreferences("mData", MODE_PRIVATE);
        String sortOption = sharedPreferences.getString("mSortOption", "");
        String ascOrDesc = sharedPreferences.getString("mSortAscDesc", "");
        // Only "mSortName" and "mSortDuration" reorder here; any other value leaves the list in
        // the order it arrived, which after onResume is id order. List.sort is stable, so videos
        // with equal keys keep their id order.
        switch (sortOption) {
            case "mSortName":
                if (ascOrDesc.equals("Desc")) {
                    // Only the exact value "Desc" reverses; anything else, including the empty
                    // default, sorts ascending.
                    videos.sort(Comparator.comparing(TitleExtractor.FIRST).reversed());
                } else {
                    videos.sort(Comparator.comparing(TitleExtractor.FIRST));
                }
                break;
            case "mSortDuration":
                if (ascOrDesc.equals("Desc")) {
                    videos.sort(Comparator.comparing(TitleExtractor.SECOND).reversed());
                } else {
                    videos.sort(Comparator.comparing(TitleExtractor.SECOND));
                }
                break;
        }

        // Set up LayoutManager based on viewMode
        if (viewFlag.equals("1")) {
            // Single-column vertical list, not reversed.
            viewMode = 1;
            LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(llm);
        } else {
            viewMode = 2;

            // Set initial padding
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing) / 2;
            recyclerView.setPadding(spacingInPixels, spacingInPixels, spacingInPixels, spacingInPixels);

            // Let items draw into the padding area
            recyclerView.setClipToPadding(false);
            // Lets item content draw into the padding instead of being cut off at it.
            recyclerView.setClipChildren(false);

            // Add ItemDecoration for spacing, once
            if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Set spacing between grid items
                    outRect.set(spacingInPixels, spacingInPixels, spacingInPixels, spacingInPixels);
                }
            });

            // Set GridLayoutManager
            int spanCount = 2; // 2 columns
            // Two columns, so each row holds two videos.
            GridLayoutManager llm = new GridLayoutManager(MediaActivity.this, spanCount);
            recyclerView.setLayoutManager(llm);
        }

        // Create and set the adapter
        adapter = new VideoAdapter();
        // A new adapter on every call; viewMode and the sorted videos list are already set above,
        // so it starts from the current state.
        recyclerView.setAdapter(adapter);
    }


    //===============================================================================================
    // ToolBar menu
    //===============================================================================================

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.app_bar_search);
        // The search item's action view must be the appcompat SearchView, as the cast requires.
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setIconifiedByDefault(true);
        searchView.setQueryHint("Enter your keyword");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering happens when the query is submitted; clearing the text (or closing the
                // search box) shows every video again.
                MediaActivity.this.adapter.getFilter().filter(query);
                // Returning false leaves the SearchView's own submit handling in place after the
                // filter starts.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not filter; only an empty text resets the list, and a non-empty
                // query waits for submit.
                if (newText.isEmpty()) {
                    MediaActivity.this.adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

    //===============================================================================================
    // ToolBar item selector
    //===============================================================================================
    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate closes this screen.
        if (id == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.myDialog) {

            // A fresh dialog is built on each tap, so its colors and listeners always start from
            // the current preferences.
            final Dialog dialog = new Dialog(MediaActivity.this, R.style.DialogStyle);
            dialog.setContentView(R.layout.layout_custom_dialog);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_window);
            ImageView btn_close = dialog.findViewById(R.id.btn_close);
            TextView txtAsc = dialog.findViewById(R.id.txtAsc);
            TextView txtDesc = dialog.findViewById(R.id.txtDesc);
            LinearLayout listView = dialog.findViewById(R.id.listView);
            LinearLayout gridView = dialog.findViewById(R.id.gridView);
            LinearLayout sortSize = dialog.findViewById(R.id.sortSize);
            LinearLayout sortDuration = dialog.findViewById(R.id.sortDuration);
            LinearLayout sortName = dialog.findViewById(R.id.sortName);
            LinearLayout sortDate = dialog.findViewById(R.id.sortDate);
            LinearLayout sortType = dialog.findViewById(R.id.sortType);
            LinearLayout sortAscending = dialog.findViewById(R.id.sortAscending);
            LinearLayout sortDescending = dialog.findViewById(R.id.sortDescending);
            TextView btn_done = dialog.findViewById(R.id.btn_done);
            TextView btn_no = dialog.findViewById(R.id.btn_no);

            // Every option listener below gets this one Editor, so their edits pile up in the same
            // batch until one of them applies or commits it.
            SharedPreferences.Editor mEditor = sp.edit();

            // Colors are set from the stored choices before the dialog is shown, so the current
            // layout, sort option and order appear highlighted.
            applyViewModeColors(dialog);
            applySortOptionColors(dialog);
            applySortOrderColors(dialog);

            // Close and "no" get the same listener type with the same argument, so they behave
            // alike.
            btn_close.setOnClickListener(new MainClickListener(dialog, 2));
            listView.setOnClickListener(new ListLayoutClickListener(this, mEditor, dialog));
            gridView.setOnClickListener(new LayoutChoiceClickListener2(this, mEditor, dialog, 1));
            sortSize.setOnClickListener(new SortSizeClickListener(this, mEditor, txtAsc, txtDesc, dialog));
            sortDuration.setOnClickListener(new SortOptionClickListener(this, mEditor, txtAsc, txtDesc, dialog, 1));
            sortName.setOnClickListener(new SortOrderClick(this, mEditor, txtAsc, txtDesc, dialog, 1));
            sortDate.setOnClickListener(new SortDialogClick(this, mEditor, txtAsc, txtDesc, dialog, 1));
            sortType.setOnClickListener(new SortTypeClick(this, mEditor, txtAsc, txtDesc, dialog, 1));
            sortAscending.setOnClickListener(new AscendingSortClickListener(this, mEditor, dialog));
            sortDescending.setOnClickListener(new AscDescClickListener(this, mEditor, dialog, 1));
            // Unlike close and "no", done is handed the activity itself as well as the dialog.
            btn_done.setOnClickListener(new MediaDismissClickListener(this, dialog));
            btn_no.setOnClickListener(new MainClickListener(dialog, 2));
            dialog.show();
        }

        // Every item, including the two handled above, also goes to the superclass, whose result
        // is returned.
        return super.onOptionsItemSelected(item);
    }

    //===============================================================================================
    // Layout Color Set
    //===============================================================================================
    public void applySortOptionColors(final Dialog dialog1) {
        SharedPreferences sharedPreferences = getSharedPreferences("mData", MODE_PRIVATE);
        // The stored value is the id name of the icon to highlight, e.g. "ivTitle".
        final String sortOptionColor = sharedPreferences.getString("mColorSortOption", "");

        ImageView ivSize = dialog1.findViewById(R.id.ivSize);
        ImageView ivDuration = dialog1.findViewById(R.id.ivDuration);
        ImageView ivTitle = dialog1.findViewById(R.id.ivTitle);
        ImageView ivDate = dialog1.findViewById(R.id.ivDate);
        ImageView ivType = dialog1.findViewById(R.id.ivType);
        TextView txtSize = dialog1.findViewById(R.id.txtSize);
        TextView txtDuration = dialog1.findViewById(R.id.txtDuration);
        TextView txtTitle = dialog1.findViewById(R.id.txtTitle);
        TextView txtDate = dialog1.findViewById(R.id.txtDate);
        TextView txtType = dialog1.findViewById(R.id.txtType);

        // Each of the five cases turns one icon and its label light blue and the other four pairs
        // black. An unmatched value, including the empty default, changes nothing and leaves the
        // layout's own colors.
        switch (sortOptionColor) {
            case "ivTitle":
                ivTitle.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
                txtTitle.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));

                ivDuration.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                break;
            case "ivSize":
                ivSize.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
                txtSize.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
                ivDuration.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivTitle.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                break;
            case "ivDuration":
                ivDuration.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
                txtDuration.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivTitle.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                break;
            case "ivDate":
                ivDate.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
                txtDate.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivDuration.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivTitle.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                break;
            case "ivType":
                ivType.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
                txtType.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(MediaActivity.this, R.color.black));
                ivDuration.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(MediaActivity.this, R.color.black));
                ivTitle.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(MediaActivity.this, R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(MediaActivity.this, R.color.black));
                break;
        }
    }

    public void applySortOrderColors(final Dialog dialog1) {
        SharedPreferences sharedPreferences = getSharedPreferences("mData", MODE_PRIVATE);
        // Holds "ivAsc" or "ivDesc" to say which order is highlighted.
        final String ivSortOrderColor = sharedPreferences.getString("mColorAscDesc", "");

        ImageView ivAsc = dialog1.findViewById(R.id.ivAsc);
        ImageView ivDesc = dialog1.findViewById(R.id.ivDesc);
        TextView txtAsc = dialog1.findViewById(R.id.txtAsc);
        TextView txtDesc = dialog1.findViewById(R.id.txtDesc);

        // Default color
        ivAsc.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
        txtAsc.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
        ivDesc.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
        txtDesc.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));

        // Apply color based on the selected sort order
        if (ivSortOrderColor.equals("ivAsc")) {
            ivAsc.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
            txtAsc.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
        } else if (ivSortOrderColor.equals("ivDesc")) {
            ivDesc.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
            txtDesc.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
        }
    }

    public void applyViewModeColors(final Dialog dialog1) {
        SharedPreferences sharedPreferences = getSharedPreferences("mData", MODE_PRIVATE);
        // Holds "ivList" or "ivGrid"; unlike the sort order, there is no reset, so any other value
        // keeps the layout's colors.
        final String ivViewModeColor = sharedPreferences.getString("mColorLayout", "");

        ImageView ivList = dialog1.findViewById(R.id.ivList);
        ImageView ivGrid = dialog1.findViewById(R.id.ivGrid);
        TextView txtList = dialog1.findViewById(R.id.txtList);
        TextView txtGrid = dialog1.findViewById(R.id.txtGrid);

        // Apply color based on the selected view mode
        if (ivViewModeColor.equals("ivList")) {
            ivList.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
            txtList.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
            ivGrid.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
            txtGrid.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
        } else if (ivViewModeColor.equals("ivGrid")) {
            ivGrid.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
            txtGrid.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.holo_blue_light));
            ivList.setColorFilter(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
            txtList.setTextColor(ContextCompat.getColor(MediaActivity.this, android.R.color.black));
        }
    }

    //===============================================================================================
    // Override Methods
    //===============================================================================================

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onResume() {
        super.onResume();

        // One scan result supplies both this folder's videos and the data findNewVideos needs
        // further down.
        VideoScanResult scanResult = MediaLibrary.scanVideos(this);
        // This replaces the videos list object instead of refilling it. A folder missing from the
        // scan gives null, which is replaced just below.
        videos = (ArrayList<VideoItem>) scanResult.videosByFolder.get(folderName);

        // The cast list can be null for a folder the scan did not return, and every later step
        // needs a list.
        if (videos == null) {
            videos = new ArrayList<>();
        }
        // Sort the videos by ID using a comparator
        videos.sort(Comparator.comparing(VideoIdMapper.instance));
        // The saved sort is applied to the list just loaded, under a new adapter.
        setupRecyclerView();
        // The copy is taken after the sort, so clearing the search shows the sorted order.
        unfilteredVideos = new ArrayList<>(videos);

        // Check if videos are marked as favorite in the database
        AppExecutors.getInstance().diskIO.execute(new Runnable() {
            @Override
            public void run() {
                // Reads the unfiltered copy, which the main thread never changes, then redraws.
                for (VideoItem video : unfilteredVideos) {
                    // One database query per video, all on the disk executor rather than the main
                    // thread. Flags are only ever set to true here.
                    if (database.videoDao().isFavourite(video.id)) {
                        video.favourite = true;
                    }
                }
                // Whatever adapter is current when this runs is told to redraw, so rows already
                // bound pick up the new hearts.
                runOnUiThread(() -> adapter.notifyDataSetChanged());
            }
        });

        try {
            // The whole current list is added on every resume; a failure is only logged.
            SelectionHolder.selectedItems.addAll(videos);
        } catch (Exception e) {
            Log.d("TAG", "onResume: ");
        }

        // Find newly added videos
        latestIds = MediaLibrary.findNewVideos(this, scanResult.videosByFolder, scanResult.videoIds).get(folderName);
        Log.e("latestid", "" + latestIds);

        // A folder with no entry in the map gives null; an empty list means no rows get the new
        // label.
        if (latestIds == null) {
            latestIds = new ArrayList<>();
        }
    }


    @Override
    protected void onPause() {
        // Nothing is released here; the list, the adapter and the new-video ids are all rebuilt on
        // the next onResume.
        super.onPause();
    }
}
