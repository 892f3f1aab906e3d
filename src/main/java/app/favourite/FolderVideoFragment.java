/*
 * Shows the videos of one folder, named by the "foldername" argument, in a RecyclerView laid out
 * as a list or a two-column grid, with sort, layout and search settings kept in the "mData"
 * preferences. The lifecycle sets things up in order: onAttach stores the context, onCreateView
 * checks the layout and loads a native ad, and onViewCreated scans the media library, fills videos
 * and allVideos, then calls setupVideoList, which sorts videos in place and installs a fresh
 * VideoAdapter. The options dialog's listeners write choices through one shared editor, and the
 * search filter refills videos from allVideos. Tapping a row plays it through an interstitial
 * callback that passes the whole current list to PlayVideo as JSON.
 */
package app.favourite;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.PlayVideo;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader;
import app.config.AdState;
import app.database.AppExecutors;
import com.google.gson.Gson;
import app.listeners.DownloadFolderClickListener;
import app.listeners2.ExtractorFunction;
import app.listeners2.FolderOrSheetClickListener;
import app.listeners2.PlayVideoClickListener;
import app.listeners2.SortOrderClick;
import scan.VideoScanResult;
import model.VideoItem;
import app.ui.MediaLibrary;
import app.ui.SelectionHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FolderVideoFragment extends Fragment {

    /**
     * Both views are static, so every instance of this fragment shares them; publishResults and
     * setupVideoList act on whichever views the latest onViewCreated assigned.
     */
    public static RecyclerView recyclerView;
    public static TextView emptyView;
    /**
     * Set by casting the attached context in onCreateView, so the host must be a MainActivity or
     * the cast throws ClassCastException.
     */
    public MainActivity activity;
    public ActionBar actionBar;
    /**
     * Comes from the "foldername" argument and is the key into the scan maps; onResume takes its
     * first character, so it must be non-null and non-empty by then.
     */
    public String folderName;
    /**
     * Replaced with a new instance on every setupVideoList call, so code holding an older adapter
     * reaches a list the RecyclerView no longer shows.
     */
    public VideoAdapter adapter;
    /**
     * Ids of newly found videos in this folder, as strings; onViewCreated swaps a null result for
     * an empty list.
     */
    public List<String> latestIds = new ArrayList<>();
    public Context context;
    /**
     * 1 means list rows and 2 means grid cells; setupVideoList sets it before it creates the
     * adapter, and onCreateViewHolder reads it to pick the row layout.
     */
    public int layoutType = 1;
    /**
     * The "mData" preferences, assigned in onViewCreated; the sort dialog's editor and the adapter
     * constructor both need it set first.
     */
    public SharedPreferences preferences;
    public AppDatabase database;
    /**
     * onViewCreated sets this to an empty list; onBindViewHolder marks any row whose url matches
     * an entry here as a favourite.
     */
    public ArrayList<VideoItem> heartedVideos;
    /**
     * The list the adapter shows; setupVideoList sorts it in place, the search filter clears and
     * refills it, and the play callback serializes it, so all three always see the same order.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public Dialog sortDialog;
    public FrameLayout adaptiveContainer;
    public FrameLayout admobBannerContainer;
    public View rootView;
    /**
     * The unfiltered copy taken before the first sort, used as the source of every search.
     */
    public ArrayList<VideoItem> allVideos;

    /**
     * A public no-argument constructor lets the framework recreate the fragment after a
     * configuration change or process restart.
     */
    public FolderVideoFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_folder_video, viewGroup, false);

        // every view the layout must contain; the first missing one is reported
        int missingId = 0;
        if (ViewBindings.findChildViewById(view, R.id.adaptive_folder_video) == null) {
            missingId = R.id.adaptive_folder_video;
        } else if (ViewBindings.findChildViewById(view, R.id.adlayout_completed) == null) {
            missingId = R.id.adlayout_completed;
        } else if (ViewBindings.findChildViewById(view, R.id.empty_view) == null) {
            missingId = R.id.empty_view;
        } else if (ViewBindings.findChildViewById(view, R.id.llFolderVideo) == null) {
            missingId = R.id.llFolderVideo;
        } else if (ViewBindings.findChildViewById(view, R.id.mediarecyclerview) == null) {
            missingId = R.id.mediarecyclerview;
        }
        // The exception message gives the full resource name of the first absent view, so a broken
        // layout fails at once with a readable id.
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        rootView = view;
        // context was stored in onAttach, which always runs before onCreateView.
        activity = (MainActivity) context;
        AdState.returnToFolder = true;
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);

        adaptiveContainer = rootView.findViewById(R.id.adaptive_folder_video);
        // Non-premium users get a native ad in adaptiveContainer; premium users get the whole ad
        // wrapper llFolderVideo hidden, so no empty space remains.
        if (!AdState.isPremium) {
            final NativeAdLoader baseAdLoader = new NativeAdLoader(context);

            baseAdLoader.loadNativeAd(AdState.mainNativeAdId, adaptiveContainer, false);

        } else {
            LinearLayout llFolderVideo = rootView.findViewById(R.id.llFolderVideo);
            llFolderVideo.setVisibility(View.GONE);
        }

        // With no arguments folderName stays null, and the map lookup in onViewCreated then finds
        // no videos.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            folderName = bundle.getString("foldername");
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        admobBannerContainer = rootView.findViewById(R.id.admob_adaptive_banner);

        return rootView;
    }


    /**
     * Home acts as Back; the myDialog item builds and opens the layout and sort dialog. It returns
     * true for every item, including ones it does not handle.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
        } else if (item.getItemId() == R.id.myDialog) {
            sortDialog = new Dialog(activity, R.style.DialogStyle);
            sortDialog.setContentView(R.layout.layout_custom_dialog);
            Objects.requireNonNull(sortDialog.getWindow()).setBackgroundDrawableResource(R.drawable.roundbg);
            // Not cancelable, so the dialog closes only through its own buttons.
            sortDialog.setCancelable(false);

            TextView tvLayout = sortDialog.findViewById(R.id.tv_layout);
            TextView tvSort = sortDialog.findViewById(R.id.tv_sort);

            tvLayout.setTextColor(ContextCompat.getColor(activity, R.color.gray5));
            tvSort.setTextColor(ContextCompat.getColor(activity, R.color.gray5));

            ImageView tvCancel = sortDialog.findViewById(R.id.btn_close);

            TextView txtAsc = sortDialog.findViewById(R.id.txtAsc);
            TextView txtDesc = sortDialog.findViewById(R.id.txtDesc);

            LinearLayout listView = sortDialog.findViewById(R.id.listView);
            LinearLayout gridView = sortDialog.findViewById(R.id.gridView);

            LinearLayout sortSize = sortDialog.findViewById(R.id.sortSize);
            LinearLayout sortDuration = sortDialog.findViewById(R.id.sortDuration);

            LinearLayout sortName = sortDialog.findViewById(R.id.sortName);
            LinearLayout sortDate = sortDialog.findViewById(R.id.sortDate);

            LinearLayout sortType = sortDialog.findViewById(R.id.sortType);

            LinearLayout sortAsc = sortDialog.findViewById(R.id.sortAscending);
            LinearLayout sortDsc = sortDialog.findViewById(R.id.sortDescending);

            TextView tvOk = sortDialog.findViewById(R.id.btn_done);
            TextView tvNo = sortDialog.findViewById(R.id.btn_no);


            // This local copy shadows the field, and the three values are read before any listener
            // edits them, so the cancel button's listener gets them as they stood when the dialog
            // opened.
            SharedPreferences preferences = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);

            String selectedLayout = preferences.getString("mColorLayout", "ivGrid");
            String selectedSortOption = preferences.getString("mColorSortOption", "ivTitle");
            String selectedAscDesc = preferences.getString("mColorAscDesc", "ivAsc");

            // One editor is shared by every listener below, so their edits go into the same
            // pending batch on the "mData" file.
            SharedPreferences.Editor editor = this.preferences.edit();
            // Colours the layout, sort-key and direction groups from the saved choices before any
            // listener is attached.
            setLayoutToggleColors(sortDialog);
            setSortOptionColors(sortDialog);
            setAscDescColors(sortDialog);

            tvCancel.setOnClickListener(new DownloadFolderClickListener(this, 3));

            listView.setOnClickListener(new ListLayoutRecyclerClickListener(this, editor));

            gridView.setOnClickListener(new GridLayoutRecyclerClickListener(this, editor));

            // Each sort-key listener also gets the two direction labels, whose wording depends on
            // the key, as setSortOptionColors shows.
            sortSize.setOnClickListener(new SizeSortRecyclerClickListener(this, editor, txtAsc, txtDesc));

            sortDuration.setOnClickListener(new DurationSortRecyclerClickListener(this, editor, txtAsc, txtDesc));

            sortName.setOnClickListener(new SortNameAscClick(this, editor, txtAsc, txtDesc));

            sortDate.setOnClickListener(new SortDateDescClick(this, editor, txtAsc, txtDesc));

            sortType.setOnClickListener(new SortTypeClick(this, editor, txtAsc, txtDesc));

            sortAsc.setOnClickListener(new AscSortRecyclerClickListener(this, editor));

            sortDsc.setOnClickListener(new DescSortRecyclerClickListener(this, editor));

            // The done button gets its own interstitial loader through AdClick.
            final InterstitialLoader interstitialLoader = new InterstitialLoader(context);

            tvOk.setOnClickListener(new AdClick(this, interstitialLoader));

            tvNo.setOnClickListener(new SortOrderClick(this, editor, selectedLayout, selectedSortOption, selectedAscDesc, 2));

            sortDialog.show();
        }

        return true;
    }



    /**
     * A raw RecyclerView.Adapter that reads the outer fragment's videos, layoutType and
     * heartedVideos directly, so onBindViewHolder must cast each holder to VideoViewHolder.
     */
    public class VideoAdapter extends RecyclerView.Adapter implements Filterable {

        /**
         * Public handle on the outer fragment for code that holds only the adapter.
         */
        public final FolderVideoFragment fragment = FolderVideoFragment.this;

        /**
         * Dereferences preferences, so an adapter can only be built after onViewCreated has
         * assigned it, or a NullPointerException follows.
         */
        public VideoAdapter() {
            preferences.edit();
        }

        @Override
        public int getItemCount() {
            // The count follows videos directly, so any change to that list needs a notify call or
            // a new adapter to keep the rows in step.
            return videos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout is fixed when a holder is created, so switching list and grid needs a new
            // adapter, which setupVideoList provides.
            int layoutId = layoutType == 1 ? R.layout.item_video_list : R.layout.videoitem;
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new VideoViewHolder(itemView);
        }


        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            // Glide draws a frame from the video's url, center-cropped with corners rounded by 20
            // pixels, and shows the placeholder until it loads.
            Glide.with(activity).load(videos.get(position).url).transform(new CenterCrop(), new RoundedCorners(20)).placeholder(R.drawable.my_placeholder).into(holder.thumbnail);
            holder.titleText.setText(videos.get(position).name);
            holder.durationText.setText(videos.get(position).duration);
            latestIds.contains("" + videos.get(position).id);
            holder.newLabelText.setVisibility(View.GONE);
            // size is stored as a string of bytes; for example "1572864" formats as "1.50 MB" and
            // shows as "1.50MB | ". A non-numeric size is logged and the text view keeps what it
            // showed before.
            try {
                String formattedSize = Formatter.formatFileSize(context, Long.parseLong(videos.get(position).size));
                holder.sizeText.setText(formattedSize.replace(" ", "") + " | ");
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }
            holder.resolutionText.setText(videos.get(position).resolution);
            String path = videos.get(position).url;
            try {
                // This only ever turns the flag on; a video found in heartedVideos stays marked
                // even if it is later removed from that list.
                if (heartedVideos != null) {
                    for (VideoItem heartedVideo : heartedVideos) {
                        if (heartedVideo.url.equals(path) && !videos.get(position).favourite) {
                            videos.get(position).favourite = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("TAG", "onBindViewHolder: " + e.toString());
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }

            // Updating the heart icon based on favourite status
            if (videos.get(holder.getAdapterPosition()).favourite) {
                holder.heartIcon.setImageResource(R.drawable.ic_heart_filled_grad);
            } else {
                holder.heartIcon.setImageResource(R.drawable.ic_heart_outlined_grad);
            }

            // Tapping the heart goes to ExecutorClick, which gets both the adapter and this
            // holder.
            holder.heartIcon.setOnClickListener(new ExecutorClick(this, holder));

            // The option button goes to FolderOrSheetClickListener with mode 1.
            holder.optionButton.setOnClickListener(new FolderOrSheetClickListener(this, holder, 1));

        }

        @Override
        public Filter getFilter() {
            // The same Filter instance is returned on every call, so a new query goes through the
            // same filter object.
            return searchFilter;
        }

        /**
         * Per the Filter contract, performFiltering runs on a worker thread and publishResults on
         * the main thread, so only publishResults touches videos and the views.
         */
        public final Filter searchFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<VideoItem> filteredList = new ArrayList<>();

                // A null or empty query restores every video of the folder.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(allVideos);
                } else {
                    // The match is a case-insensitive substring test on the name after trimming
                    // the query; for example " Trip" matches "my trip 2" but not "tr ip".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (VideoItem item : allVideos) {
                        if (item.name.toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The adapter's list is refilled in place rather than replaced, because videos is
                // the same list the adapter and the play intent read; allVideos is in scan order,
                // so the saved sort is applied again.
                videos.clear();
                videos.addAll((ArrayList<VideoItem>) results.values);
                // Besides sorting, setupVideoList builds and sets a new adapter, which rebinds
                // every row, so no notify call is needed here.
                setupVideoList();

                // With no matches the empty view replaces the list; any match brings the list
                // back.
                if (videos.size() < 1) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        };

        /**
         * Looks up the same view ids in both row layouts, and sets a click listener that plays the
         * tapped video.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public TextView durationText;
            public TextView sizeText;
            public TextView resolutionText;
            public TextView newLabelText;
            public ImageView thumbnail;
            public ImageView heartIcon;
            public ImageView optionButton;
            public static final int defaultViewType = 0;

            /**
             * Public handle on the owning adapter for code that holds only the holder.
             */
            public final VideoAdapter adapter = VideoAdapter.this;

            public VideoViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.video_thumb);
                titleText = view.findViewById(R.id.video_title);
                durationText = view.findViewById(R.id.duration);
                newLabelText = view.findViewById(R.id.newlabel);
                heartIcon = view.findViewById(R.id.ivHeart);
                optionButton = view.findViewById(R.id.video_option);
                sizeText = view.findViewById(R.id.video_size);

                resolutionText = view.findViewById(R.id.video_resolution);

                // Each holder creates its own InterstitialLoader and passes it, with mode 1, to
                // PlayVideoClickListener.
                InterstitialLoader interstitialLoader = new InterstitialLoader(context);

                view.setOnClickListener(new PlayVideoClickListener(this, interstitialLoader, 1));
            }

            /**
             * Starts playback after a full-screen ad: both dismissal and failure to show open
             * PlayVideo for this holder's row.
             */
            public class PlayVideoAdCallback extends FullScreenContentCallback {

                private final VideoViewHolder viewHolder;
                private final Dialog dialog;

                public PlayVideoAdCallback(VideoViewHolder holder, Dialog dialog) {
                    viewHolder = holder;
                    this.dialog = dialog;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The static ad reference is cleared once the ad is on screen, because a shown
                    // interstitial cannot be shown again.
                    InterstitialLoader.interstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Resets the shared ad flags; clickCount goes back to 1, not 0.
                    AdState.adShowing = false;
                    AdState.clickCount = 1;
                    // dialog may be null when the caller had no dialog open.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Gson jsonSerializer = new Gson();
                    Intent i = new Intent(context, PlayVideo.class);
                    // The whole current list, filtered and sorted, goes as JSON, and "pos" is the
                    // holder's adapter position, so the index matches that same list; a detached
                    // holder yields -1.
                    i.putExtra("jsondata", jsonSerializer.toJson(videos));
                    i.putExtra("pos", viewHolder.getAdapterPosition());
                    startActivity(i);
                    Log.d("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                    // A failed ad is treated as a dismissal, so the video still plays.
                    onAdDismissedFullScreenContent();
                }
            }
        }
    }

    /**
     * Reads "mColorLayout", defaulting to "ivGrid"; "ivList" highlights list and "ivGrid"
     * highlights grid, and any other value leaves both colours as the layout set them.
     */
    public void setLayoutToggleColors(Dialog dialog) {
        SharedPreferences mData = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        String selectedLayout = mData.getString("mColorLayout", "ivGrid");
        ImageView ivList = dialog.findViewById(R.id.ivList);
        ImageView ivGrid = dialog.findViewById(R.id.ivGrid);
        TextView txtList = dialog.findViewById(R.id.txtList);
        TextView txtGrid = dialog.findViewById(R.id.txtGrid);

        if (selectedLayout.equals("ivList")) {
            ivList.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            txtList.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
            ivGrid.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
            txtGrid.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        } else if (selectedLayout.equals("ivGrid")) {
            ivGrid.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            txtGrid.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
            ivList.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
            txtList.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        }
    }

    /**
     * Resets both direction buttons to gray with the plain background, then highlights the saved
     * one ("ivAsc" by default); an unknown value leaves both plain.
     */
    public void setAscDescColors(Dialog dialog) {
        SharedPreferences preferences = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        String selectedAscDesc = preferences.getString("mColorAscDesc", "ivAsc");

        ImageView imgAsc = dialog.findViewById(R.id.ivAsc);
        ImageView imgDesc = dialog.findViewById(R.id.ivDesc);
        TextView txtAsc = dialog.findViewById(R.id.txtAsc);
        TextView txtDesc = dialog.findViewById(R.id.txtDesc);

        LinearLayout sortAsc = dialog.findViewById(R.id.sortAscending);
        LinearLayout sortDsc = dialog.findViewById(R.id.sortDescending);

        imgAsc.setColorFilter(ContextCompat.getColor(activity, R.color.gray5));
        txtAsc.setTextColor(ContextCompat.getColor(activity, R.color.gray5));
        imgDesc.setColorFilter(ContextCompat.getColor(activity, R.color.gray5));
        txtDesc.setTextColor(ContextCompat.getColor(activity, R.color.gray5));
        sortAsc.setBackgroundResource(R.drawable.asc_desc_btn);
        sortDsc.setBackgroundResource(R.drawable.asc_desc_btn);

        if (selectedAscDesc.equals("ivAsc")) {
            imgAsc.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            txtAsc.setTextColor(ContextCompat.getColor(activity, R.color.white));
            sortAsc.setBackgroundResource(R.drawable.asc_desc_btn_green);
        } else if (selectedAscDesc.equals("ivDesc")) {
            imgDesc.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
            txtDesc.setTextColor(ContextCompat.getColor(activity, R.color.white));
            sortDsc.setBackgroundResource(R.drawable.asc_desc_btn_green);
        }
    }

    /**
     * Closes the dialog and re-applies the saved layout and sort; sortDialog must have been
     * created by the options menu first.
     */
    public final void dismissSortDialog() {
        sortDialog.dismiss();
        setupVideoList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The bottom navigation is hidden while this fragment is resumed and shown again in
        // onStop.
        MainActivity.bottomNavigation.setVisibility(View.GONE);
        actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // Capitalises the folder name for the title; for example "holiday CLIPS" becomes
            // "Holiday clips". This replaces the generic title set in onViewCreated.
            String name = folderName.substring(0, 1).toUpperCase() + folderName.substring(1).toLowerCase();
            actionBar.setTitle(name);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            SharedPreferences prefs = context.getSharedPreferences("preferences", MainActivity.MODE_PRIVATE);
            String s = prefs.getString("Language", "English");
            // The test is a substring match on the saved language, so any value containing Hebrew,
            // Persian or Arabic gets the ic_back_opt arrow.
            if (s.contains("Hebrew") || s.contains("Persian") || s.contains("Arabic")) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_opt);
            } else {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Turned off while this fragment is visible and turned back on in onStop.
        MainActivity.drawerToggleEnabled = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
        MainActivity.drawerToggleEnabled = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here because onAttach is the first callback; onCreateView and every later step
        // read this field.
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.top_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();
        searchView.setQueryHint(getString(R.string.search_media_file));
        // Filters on every keystroke through the current adapter's filter; returning false from
        // both callbacks leaves the SearchView its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                adapter.searchFilter.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Sets a generic title and the back arrow now; onResume later replaces the title with the
        // folder name.
        actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.videos_title);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            SharedPreferences prefs = context.getSharedPreferences("preferences", MainActivity.MODE_PRIVATE);
            String s = prefs.getString("Language", "English");
            if (s.contains("Hebrew") || s.contains("Persian") || s.contains("Arabic")) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_opt);
            } else {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
            }
        }

        database = AppDatabase.getInstance(activity.getApplicationContext());
        // Must be assigned before setupVideoList runs, because the VideoAdapter constructor uses
        // it.
        preferences = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        recyclerView = view.findViewById(R.id.mediarecyclerview);
        emptyView = view.findViewById(R.id.empty_view);
        heartedVideos = new ArrayList<>();

        VideoScanResult videoScanResult = MediaLibrary.scanVideos(context);

        // The scan result maps folder names to video lists; a folder not in the map gives null,
        // which the next lines turn into empty lists.
        videos = (ArrayList<VideoItem>) ((HashMap<?, ?>) videoScanResult.videosByFolder).get(folderName);
        allVideos = videos == null ? new ArrayList<>() : new ArrayList<>(videos);

        if (videos == null) {
            videos = new ArrayList<>();
        }


        // Runs after recyclerView is assigned and before the favourite lookup, so the first frame
        // shows the sorted list.
        setupVideoList();

        // Favourite flags are read from the database on the disk executor, over a copy that a
        // search or sort on the main thread leaves alone; the rows are then bound again.
        final ArrayList<VideoItem> loaded = new ArrayList<>(videos);
        // The copy shares its VideoItem objects with videos, so flags set on the worker thread
        // show on the bound rows after the notify call on the main thread.
        AppExecutors.getInstance().diskIO.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < loaded.size(); i++) {
                    if (database.videoDao().isFavourite(loaded.get(i).id))
                        loaded.get(i).favourite = true;
                }
                activity.runOnUiThread(() -> adapter.notifyDataSetChanged());
            }
        });

        // Appends every video of this folder to the static SelectionHolder list each time this
        // view is created.
        SelectionHolder.selectedItems.addAll(videos);

        // New videos are found from the folder map and the id map of the same scan, and the result
        // is looked up by this folder's name; a folder with none gives null, replaced by an empty
        // list below.
        Map<?, ?> latestVideos = MediaLibrary.findNewVideos(context, (HashMap) videoScanResult.videosByFolder,
                (HashMap) videoScanResult.videoIds);

        latestIds = (List<String>) latestVideos.get(folderName);
        Log.e("latestid", "" + latestIds);
        if (latestIds == null) {
            latestIds = new ArrayList<>();
        }

    }

    /**
     * Reads the saved layout and sort from "mData", sorts videos in place and installs a new
     * adapter. mSortOption maps as mSortDate to 0, mSortName to 1, mSortSize to 2 and
     * mSortDuration to 3; anything else, including the empty default, leaves the current order.
     * For example "mSortName" with an empty mSortAscDesc sorts A to Z.
     */
    public final void setupVideoList() {

        String selectedLayout = activity.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mFlag", "");

        SharedPreferences pref = activity.getSharedPreferences("mData", Context.MODE_PRIVATE);
        String sortOption = pref.getString("mSortOption", "");
        String sortFlag = pref.getString("mSortAscDesc", "");

        int option;
        switch (sortOption) {
            case "mSortSize":
                option = 2;
                break;
            case "mSortDuration":
                option = 3;
                break;
            case "mSortName":
                option = 1;
                break;
            case "mSortDate":
                option = 0;
                break;
            default:
                option = -1;
        }

        switch (option) {
            case 0:
                // for dates the non-"Desc" choice lists the newest first
                if (!sortFlag.equals("Desc")) {
                    try {
                        // If the plain comparison throws, for example a NullPointerException on a
                        // null key, the sort is redone with nulls last; after reversed() those
                        // nulls come first instead.
                        videos.sort(Comparator.comparing(DateKeyExtractor.FIRST_SELECTOR).reversed());
                    } catch (Exception e) {
                        videos.sort(Comparator.comparing(DateKeyExtractor.FIRST_SELECTOR, Comparator.nullsLast(Comparator.naturalOrder())).reversed());
                    }
                } else {
                    try {
                        videos.sort(Comparator.comparing(DateKeyExtractor.FIRST_SELECTOR));
                    } catch (Exception e) {
                        videos.sort(Comparator.comparing(DateKeyExtractor.FIRST_SELECTOR, Comparator.nullsLast(Comparator.naturalOrder())));
                    }
                }
                break;
            case 1:
                if (sortFlag.equals("Desc")) {
                    //descending order
                    try {
                        // Case-insensitive, so "apple" sorts before "Banana"; reversed gives Z to
                        // A.
                        videos.sort(Comparator.comparing(TitleExtractor.FIRST, String.CASE_INSENSITIVE_ORDER).reversed());
                    } catch (Exception e) {
                        videos.sort(Comparator.comparing(TitleExtractor.FIRST, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)).reversed());
                    }
                } else {
                    //ascending order
                    try {
                        videos.sort(Comparator.comparing(TitleExtractor.FIRST, String.CASE_INSENSITIVE_ORDER));
                    } catch (Exception e) {
                        videos.sort(Comparator.comparing(TitleExtractor.FIRST, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)));
                    }

                }
                break;
            case 2:
                if (sortFlag.equals("Desc")) {
                    //descending order
                    try {
                        // Sorts by the key from ExtractorFunction.sizeExtractor in its natural
                        // order, with the same null fallback as the other keys.
                        videos.sort(Comparator.comparing(ExtractorFunction.sizeExtractor).reversed());
                    } catch (Exception e) {
                        videos.sort(Comparator.comparing(ExtractorFunction.sizeExtractor, Comparator.nullsLast(Comparator.naturalOrder())).reversed());
                    }
                } else {
                    //ascending order
                    try {
                        videos.sort(Comparator.comparing(ExtractorFunction.sizeExtractor));
                    } catch (Exception e) {
                        videos.sort(Comparator.comparing(ExtractorFunction.sizeExtractor, Comparator.nullsLast(Comparator.naturalOrder())));
                    }
                }
                break;
            case 3:
                if (sortFlag.equals("Desc")) {
                    //descending order
                    try {
                        // The duration sort uses TitleExtractor.SECOND as its key.
                        videos.sort(Comparator.comparing(TitleExtractor.SECOND).reversed());
                    } catch (Exception e) {
                        videos.sort(Comparator.comparing(TitleExtractor.SECOND, Comparator.nullsLast(Comparator.naturalOrder())).reversed());
                    }
                } else {
                    //ascending order
                    try {
                        videos.sort(Comparator.comparing(TitleExtractor.SECOND));
                    } catch (Exception e) {
                        videos.sort(Comparator.comparing(TitleExtractor.SECOND, Comparator.nullsLast(Comparator.naturalOrder())));
                    }
                }
                break;
            default:
                break;
        }


        LinearLayoutManager mLayoutManager;

        // Only "1" gives the list; any other value, including the empty default, gives a
        // two-column grid.
        if (selectedLayout.equals("1")) {
            // Set to list mode
            layoutType = 1;
            mLayoutManager = new LinearLayoutManager(context);
        } else {
            // Set to grid mode
            layoutType = 2;
            mLayoutManager = new GridLayoutManager(activity, 2);
        }

        recyclerView.setLayoutManager(mLayoutManager);


        // A new adapter picks up the layoutType just set, so rows are rebuilt with the matching
        // item layout.
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);


    }

    /**
     * Highlights the saved sort key ("ivTitle" by default) and rewrites the two direction labels
     * to suit it; "ivType" changes colours but keeps the labels already shown, and an unknown
     * value changes nothing.
     */
    public void setSortOptionColors(Dialog dialog) {
        String selectedSortOption = activity.getSharedPreferences("mData", Context.MODE_PRIVATE).getString("mColorSortOption", "ivTitle");

        TextView txtAsc = dialog.findViewById(R.id.txtAsc);
        TextView txtDesc = dialog.findViewById(R.id.txtDesc);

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

        switch (selectedSortOption) {
            case "ivTitle": {

                ivTitle.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                ivSize.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtSize.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDuration.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDuration.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDate.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDate.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivType.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));

                // For titles the labels read A to Z and Z to A; the other keys use small/large,
                // short/long and newest/oldest wording.
                String ascText = getString(R.string.order_a_z);
                String descText = getString(R.string.order_z_a);

                txtAsc.setText(ascText);
                txtDesc.setText(descText);

                break;
            }
            case "ivSize":

                ivSize.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                txtSize.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                ivDuration.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDuration.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivTitle.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDate.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDate.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivType.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));


                String ascTxt = getString(R.string.order_small);
                String descTxt = getString(R.string.order_large);

                txtAsc.setText(ascTxt);
                txtDesc.setText(descTxt);

                break;
            case "ivDuration":

                ivDuration.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                txtDuration.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                ivSize.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtSize.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivTitle.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDate.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDate.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivType.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));

                String ascString = getString(R.string.order_short);
                String descString = getString(R.string.order_long);

                txtAsc.setText(ascString);
                txtDesc.setText(descString);

                break;
            case "ivDate":

                ivDate.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                txtDate.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                ivSize.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtSize.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDuration.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDuration.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivTitle.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivType.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));


                String ascString1 = getString(R.string.order_newest);
                String descString1 = getString(R.string.order_oldest);

                txtAsc.setText(ascString1);
                txtDesc.setText(descString1);

                break;
            case "ivType":

                ivType.setColorFilter(ContextCompat.getColor(activity, R.color.colorOrange));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                ivSize.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtSize.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDuration.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDuration.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivTitle.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
                ivDate.setColorFilter(ContextCompat.getColor(activity, R.color.colorGray));
                txtDate.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));

                break;

        }

    }
}
