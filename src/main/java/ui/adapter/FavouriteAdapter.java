/*
 * Lists favourite videos in a RecyclerView with one of two row layouts, filters them by name and
 * removes rows on request. videos is the list on screen and allItems the snapshot that searches
 * read from; removeItem updates both. Filter results and removals switch static views on
 * FavouriteFragment between the list and an empty state. VideoAdCallback starts PlayVideo with the
 * current list and the tapped row's position after a full-screen ad closes or fails to show.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.PlayVideo;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

import app.favourite.FavouriteFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ads.InterstitialLoader;
import app.config.AdState;
import com.google.gson.Gson;
import app.listeners.ActionClickListener;
import app.listeners2.ActionClickListener2;
import app.listeners2.AdGateClickListener;

import model.VideoItem;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class FavouriteAdapter extends RecyclerView.Adapter implements FavouriteFragment.SortCallback, Filterable {

    /**
     * A value of 1 selects the item_video_list row layout; any other value selects videoitem.
     */
    public final int layoutMode;
    public Activity activity;
    public Context context;
    public ArrayList<VideoItem> videos;
    /**
     * String ids of items whose new label is visible; an item matches when its id, turned into a
     * string with + "", is contained here.
     */
    public List<String> selectedIds = new ArrayList<>();
    public final AppDatabase database;
    /**
     * Source list for the filter and for removeItem. It stays null until the first
     * onCreateViewHolder call, and both read it, so that call must come first.
     */
    public ArrayList<VideoItem> allItems;

    /**
     * The activity argument is cast to AppCompatActivity, so passing any other Context throws
     * ClassCastException. The videos list is kept by reference, not copied.
     */
    public FavouriteAdapter(Context context, FavouriteFragment f, ArrayList<VideoItem> videos, int layoutMode, Context activity) {
        this.context = context;
        this.activity = (AppCompatActivity) activity;
        this.videos = videos;
        this.layoutMode = layoutMode;
        this.database = AppDatabase.getInstance(activity);
        // Hands this adapter to the fragment as its SortCallback.
        f.callback = this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The filter reads from this copy, taken when the first holder is created, before any
        // search has narrowed videos.
        if (allItems == null) allItems = new ArrayList<>(videos);
        int layoutRes = (layoutMode == 1) ? R.layout.item_video_list : R.layout.videoitem;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new FavouriteViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
        // New listener objects are set on every bind, replacing the ones left from the item this
        // recycled holder showed before.
        viewHolder.optionButton.setOnClickListener(new ActionClickListener2(this, viewHolder, 1));
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Loads the thumbnail from the item's url, center-cropped and then rounded with a 20 px
        // corner radius, and shows the placeholder until it is ready.
        Glide.with(activity)
                .load(this.videos.get(position).url)
                .transform(new CenterCrop(), new RoundedCorners(20))
                .placeholder(R.drawable.my_placeholder)
                .into(viewHolder.thumbView);

        viewHolder.titleView.setText(videos.get(position).name);
        viewHolder.durationView.setText(videos.get(position).duration);
        // For example, an item with id 42 shows the label only if selectedIds holds "42".
        // Otherwise the label is INVISIBLE, which keeps its layout space so rows do not shift.
        if ((selectedIds.contains(videos.get(position).id + ""))) {
            viewHolder.newLabelView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.newLabelView.setVisibility(View.INVISIBLE);
        }

        // size holds a byte count as text, so a non-numeric value makes Long.parseLong throw
        // NumberFormatException. Spaces are then stripped, turning a result such as "1.5 MB" into
        // "1.5MB | ".
        String size = Formatter.formatFileSize(context, Long.parseLong(this.videos.get(position).size));
        viewHolder.sizeView.setText(size.replace(" ", "") + " | ");
        viewHolder.resolutionView.setText(videos.get(position).resolution);

        Objects.requireNonNull(videos.get(position));
        // The heart icon follows the item at the holder's current adapter position
        if (videos.get(viewHolder.getAdapterPosition()).favourite) {
            viewHolder.heartView.setImageResource(R.drawable.ic_heart_filled_grad);
        } else {
            viewHolder.heartView.setImageResource(R.drawable.ic_heart_outlined_grad);
        }
        viewHolder.heartView.setOnClickListener(new AdGateClickListener(this, viewHolder, 1));
    }

    @Override
    public Filter getFilter() {
        return videoFilter;
    }

    /**
     * performFiltering builds the matching list from allItems on a worker thread; publishResults
     * then copies it into videos on the UI thread.
     */
    public final Filter videoFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<VideoItem> filteredList = new ArrayList<>();

            // A null or empty query restores every item from allItems.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allItems);
            } else {
                // Matching is a case-insensitive substring test on the trimmed query: " Cat "
                // becomes "cat" and matches a name such as "My Cats".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (VideoItem item : allItems) {
                    if (item.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults result = new FilterResults();
            result.values = filteredList;
            return result;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // videos is emptied and refilled in place, so the list object passed to the
            // constructor keeps matching what is displayed.
            videos.clear();
            try {
                videos.addAll((ArrayList<VideoItem>) results.values);
                notifyDataSetChanged();
                // Only the list and empty views change here; menu items, favLayout and adContainer
                // keep their state, unlike in updateEmptyState.
                if (videos.size() >= 1) {
                    FavouriteFragment.emptyView.setVisibility(View.GONE);
                    FavouriteFragment.recyclerView.setVisibility(View.VISIBLE);

                } else {
                    FavouriteFragment.emptyView.setVisibility(View.VISIBLE);
                    FavouriteFragment.recyclerView.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }

        }
    };

    /**
     * With at least one video, shows the list and the search and sort menu items. With none, hides
     * the menu items, list, favLayout and adContainer and shows the empty view. Menu items are
     * skipped when null; the four static views are expected to be set.
     */
    public void updateEmptyState() {
        if (videos.size() >= 1) {
            FavouriteFragment.emptyView.setVisibility(View.GONE);
            FavouriteFragment.recyclerView.setVisibility(View.VISIBLE);

            if (FavouriteFragment.searchMenuItem != null) {
                FavouriteFragment.searchMenuItem.setVisible(true);
            }

            if (FavouriteFragment.sortMenuItem != null) {
                FavouriteFragment.sortMenuItem.setVisible(true);
            }
        } else {
            if (FavouriteFragment.searchMenuItem != null) {
                FavouriteFragment.searchMenuItem.setVisible(false);
            }

            if (FavouriteFragment.sortMenuItem != null) {
                FavouriteFragment.sortMenuItem.setVisible(false);
            }

            FavouriteFragment.emptyView.setVisibility(View.VISIBLE);
            FavouriteFragment.recyclerView.setVisibility(View.GONE);
            FavouriteFragment.favLayout.setVisibility(View.GONE);
            FavouriteFragment.adContainer.setVisibility(View.GONE);

        }
    }

    /**
     * Takes the item out of allItems by object while videos.get(position) still returns it, then
     * out of videos by index. In the reverse order, allItems would lose the item that had moved
     * into that position.
     */
    public void removeItem(int position) {
        allItems.remove(videos.get(position));
        videos.remove(position);
        // Signals only this row's removal so the other rows are not rebound, then refreshes the
        // empty state.
        notifyItemRemoved(position);
        updateEmptyState();
    }

    /**
     * Looks up one row's child views once, at creation, so binding only sets their contents.
     */
    public class FavouriteViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, durationView, sizeView, newLabelView, resolutionView;
        public ImageView thumbView, optionButton, heartView;
        public static final int TYPE_DEFAULT = 0;
        public final FavouriteAdapter owner = FavouriteAdapter.this;

        public FavouriteViewHolder(View itemView) {
            super(itemView);
            AppDatabase database = AppDatabase.getInstance(activity);
            titleView = itemView.findViewById(R.id.video_title);
            durationView = itemView.findViewById(R.id.duration);
            sizeView = itemView.findViewById(R.id.video_size);
            thumbView = itemView.findViewById(R.id.video_thumb);
            newLabelView = itemView.findViewById(R.id.newlabel);
            optionButton = itemView.findViewById(R.id.video_option);
            heartView = itemView.findViewById(R.id.ivHeart);
            resolutionView = itemView.findViewById(R.id.video_resolution);
            itemView.setOnClickListener(new ActionClickListener(this, 1));

        }

    }

    /**
     * Full-screen ad callback bound to one row's holder and a dialog; closing the ad and failing
     * to show it both lead to playback from that row.
     */
    public class VideoAdCallback extends FullScreenContentCallback {
        public final FavouriteViewHolder holder;
        public final Dialog dialog;

        public VideoAdCallback(FavouriteAdapter.FavouriteViewHolder holder, Dialog dialog) {
            this.holder = holder;
            this.dialog = dialog;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Drops the shared interstitial reference once this ad is on screen.
            InterstitialLoader.interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Resets the shared ad flags, with clickCount back to 1, and closes the dialog before
            // playback starts.
            AdState.adShowing = false;
            AdState.clickCount = 1;
            dialog.dismiss();

            Gson serializer = new Gson();
            Intent intent = new Intent(context, PlayVideo.class);
            // Sends the whole current list, which a search may have narrowed, plus the holder's
            // adapter position, which indexes that same list.
            intent.putExtra("jsondata", serializer.toJson(videos));
            intent.putExtra("pos", holder.getAdapterPosition());
            activity.startActivity(intent);
            Log.d("TAG", "The ad was dismissed.");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Nothing was shown, so playback starts as after a dismissal.
            Log.d("TAG", "The ad failed to show.");
            onAdDismissedFullScreenContent();
        }
    }

}
