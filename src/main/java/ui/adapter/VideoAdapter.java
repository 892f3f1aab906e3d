/*
 * Binds a list of video items to RecyclerView rows, marks favourites from the database in the
 * background and filters rows by name. The list lives in the static videoList, which each new
 * adapter replaces and which AdCallback, DescendingClickListener and FavoriteToggleTask index by
 * adapter position. Filtering reads the snapshot sourceList, taken when the first holder is
 * created, and writes its results back into videoList in place. Row, heart and option taps go to
 * listener objects that receive this adapter and the holder.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

import app.database.AppExecutors;

import androidx.appcompat.app.AppCompatActivity;

import app.favourite.VideoFragment;

import app.listeners2.DialogActionClickListener;

import model.VideoItem;

import app.ui.SelectionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class VideoAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Unfiltered copy of videoList, null until onCreateViewHolder first runs. The filter always
     * reads from it, so it keeps every item even after a search narrows videoList.
     */
    public ArrayList<VideoItem> sourceList;
    /**
     * Static, so one list is shared by every adapter and by the other classes in this package. The
     * filter clears and refills this same object, so the ArrayList handed to the constructor
     * changes with it.
     */
    public static ArrayList<VideoItem> videoList;
    public Context dataContext;
    public Activity activity;
    /**
     * 1 selects the item_video_list layout; any other value selects videoitem.
     */
    public int layoutMode;
    /**
     * Ids held as strings; a row whose id is in this list shows the new label. It starts empty.
     */
    public List<String> favoriteIds = new ArrayList<>();
    public ArrayList<VideoItem> filteredList;
    public AppDatabase database;

    public VideoAdapter(Context context, ArrayList<VideoItem> videoFiles, int i, Context activityContext) {
        dataContext = context;
        videoList = videoFiles;
        layoutMode = i;
        // activityContext must be an AppCompatActivity, or this cast throws.
        activity = (AppCompatActivity) activityContext;
        database = AppDatabase.getInstance(activityContext);
        // A shallow copy: the VideoItem objects are the same ones videoList holds, so setting
        // favourite on them also marks the rows that are shown.
        final ArrayList<VideoItem> loaded = new ArrayList<>(videoFiles);

        AppExecutors.getInstance()
                .diskIO
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the disk executor over a copy of the list, which a search on the
                        // main thread leaves alone. It clears visibleItems, then marks each video
                        // as a favourite if the database holds its id or its path, and has the
                        // rows bound again.
                        SelectionHolder.visibleItems.clear();
                        for (int i = 0; i < loaded.size(); i++) {
                            if (database.videoDao().existsById(loaded.get(i).id) ||
                                    database.videoDao().existsByPath(loaded.get(i).url)) {
                                // Only sets the flag and never clears it, so an item that is
                                // already marked stays marked.
                                loaded.get(i).favourite = true;
                            }
                        }
                        // The notification is posted to the UI thread, where RecyclerView must be
                        // updated.
                        activity.runOnUiThread(VideoAdapter.this::notifyDataSetChanged);
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Snapshots videoList as the unfiltered source for the filter when the first holder is
        // created, before any search has narrowed it.
        if (sourceList == null) sourceList = new ArrayList<>(videoList);
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutMode == 1 ? R.layout.item_video_list : R.layout.videoitem, viewGroup, false);
        return new VideoViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        final VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;

        // Listeners are set again on each bind, since a recycled holder may have carried another
        // row.
        videoViewHolder.itemView.setOnClickListener(new DialogActionClickListener(this, videoViewHolder, 2));

        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Loads the thumbnail from the item's url with a center crop, then rounds its corners by
        // 20 pixels; the placeholder shows until the load completes.
        Glide.get(activity).getRequestManagerRetriever().get(activity).load(videoList.get(i).url)
                .transform(new CenterCrop(), new RoundedCorners(20))
                .placeholder(R.drawable.my_placeholder)
                .into(videoViewHolder.thumbView);

        videoViewHolder.titleView.setText(videoList.get(i).name);

        videoViewHolder.durationView.setText(videoList.get(i).duration);

        // id + "" turns the id into its string form so it can be matched against favoriteIds.
        if (favoriteIds.contains(videoList.get(i).id + "")) {
            videoViewHolder.newLabelView.setVisibility(View.VISIBLE);
        } else {
            videoViewHolder.newLabelView.setVisibility(View.GONE);
        }


        try {
            // Long.parseLong throws NumberFormatException for a null or non-numeric size, which is
            // caught below and leaves the size text as the holder last had it.
            String formatFileSize = Formatter.formatFileSize(dataContext, Long.parseLong(videoList.get(i).size));//getting size in mb kb
            // Spaces are removed and a separator is appended, so a formatted size such as "12 MB"
            // shows as "12MB | ".
            videoViewHolder.sizeView.setText(formatFileSize.replace(" ", "") + " | ");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        videoViewHolder.resolutionView.setText(videoList.get(i).resolution);

        Objects.requireNonNull(videoList.get(i));

        // The heart icon is chosen by the holder's adapter position, not by i.
        if (videoList.get(videoViewHolder.getAdapterPosition()).favourite) {
            videoViewHolder.heartView.setImageResource(R.drawable.ic_heart_filled_grad);

        } else {
            videoViewHolder.heartView.setImageResource(R.drawable.ic_heart_outlined_grad);

        }

        // The heart uses kind 0 of AscendingClickListener, which toggles the favourite; the option
        // icon uses kind 0 of DescendingClickListener, which opens the share sheet.
        videoViewHolder.heartView.setOnClickListener(new AscendingClickListener(this, videoViewHolder, 0));

        videoViewHolder.optionView.setOnClickListener(new DescendingClickListener(this, videoViewHolder, 0));


    }

    @Override
    public int getItemCount() {
        // Counts videoList, so after filtering the row count is the number of matches.
        return videoList.size();
    }

    @Override
    public Filter getFilter() {
        return videoFilter;
    }

    /**
     * Created once per adapter and returned by every call to getFilter.
     */
    public final Filter videoFilter = new Filter() {
        @Override
        public android.widget.Filter.FilterResults performFiltering(CharSequence charSequence) {
            // Runs on the filter's worker thread and only builds a new list; videoList itself
            // changes only in publishResults.
            ArrayList filteredItems = new ArrayList();
            if (charSequence == null || charSequence.length() == 0) {
                try {
                    // If sourceList is still null because no holder has been created yet, addAll
                    // throws, the log line runs and the result is an empty list.
                    filteredItems.addAll(sourceList);
                } catch (Exception e) {
                    Log.d("TAG", "install: ");
                }
            } else {
                // The match is a case-insensitive substring test on the name: the query " Cat "
                // becomes "cat" and matches an item named "My Cat Video".
                String trim = charSequence.toString().toLowerCase().trim();
                Iterator it = sourceList.iterator();
                while (it.hasNext()) {
                    VideoItem modelItem = (VideoItem) it.next();
                    if (modelItem.name.toLowerCase().contains(trim)) {
                        filteredItems.add(modelItem);
                    }
                }
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            filterResults.values = filteredItems;
            return filterResults;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void publishResults(CharSequence charSequence, android.widget.Filter.FilterResults filterResults) {
            // If the cast or addAll below fails, videoList stays empty, the empty view is shown
            // and every row disappears.
            videoList.clear();
            try {
                videoList.addAll((ArrayList) filterResults.values);
            } catch (Exception e) {
                Log.d("TAG", "publishResults: ");
            }
            // Toggles VideoFragment's static empty view and list so that only one of them shows;
            // AllVideos has no empty view of its own, and the Videos tab may never have been opened.
            if (VideoFragment.emptyView == null) {
            } else if (videoList.size() >= 1) {
                VideoFragment.emptyView.setVisibility(View.GONE);
                VideoFragment.videoRecycler.setVisibility(View.VISIBLE);
            } else {
                VideoFragment.emptyView.setVisibility(View.VISIBLE);
                VideoFragment.videoRecycler.setVisibility(View.GONE);
            }
            // Redraws every row, since the filtered list can differ at any position.
            notifyDataSetChanged();
        }
    };

    /**
     * Looks up each row view once. A layout without one of these ids leaves that field null, and
     * binding it then throws NullPointerException.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView durationView, titleView, sizeView, newLabelView, resolutionView;
        public ImageView thumbView;
        public ImageView optionView, heartView;

        public VideoViewHolder(View view) {
            super(view);
            AppDatabase
                    .getInstance(view.getContext());

            titleView = view.findViewById(R.id.video_title);
            durationView = view.findViewById(R.id.duration);
            sizeView = view.findViewById(R.id.video_size);
            thumbView = view.findViewById(R.id.video_thumb);
            newLabelView = view.findViewById(R.id.newlabel);
            optionView = view.findViewById(R.id.video_option);
            heartView = view.findViewById(R.id.ivHeart);

            resolutionView = view.findViewById(R.id.video_resolution);
        }
    }

}
