/*
 * Click listener with two behaviours picked by kind. Kind 0 opens a ShareBottomSheet for the
 * tapped video row. Any other value stores a descending sort choice and refreshes the sort
 * dialog's highlight. As in AscendingClickListener, owner and target must match the types that
 * each branch casts them to.
 */
package ui.adapter;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.favourite.FavouriteFragment;

import app.ui.ShareBottomSheet;

public final class DescendingClickListener  implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DescendingClickListener(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    String failure;
                    VideoAdapter videoAdapter = (VideoAdapter) owner;
                    RecyclerView.ViewHolder viewHolder = (VideoAdapter.VideoViewHolder) target;

                    // The sheet needs an AppCompatActivity host; otherwise only a debug line is logged.
                    if (!(videoAdapter.activity instanceof AppCompatActivity)) {
                        failure = "activity null: ";
                    } else {
                        // The position is read at click time, since rows may have moved or a
                        // search may have narrowed the list since binding.
                        int position = viewHolder.getAdapterPosition();
                        // -1 is RecyclerView's value for a holder with no position, for example
                        // one being removed. A position past the end can occur after
                        // publishResults shrinks videoList.
                        if (position == -1 || position >= VideoAdapter.videoList.size()) {
                            failure = "position invalid: ";
                        } else {

                            // The sheet gets the position, that video's name, the shared static
                            // list and the adapter, with the activity as its host.
                            ShareBottomSheet sheet = new ShareBottomSheet(
                                    position,
                                    VideoAdapter.videoList.get(position).name,
                                    VideoAdapter.videoList,
                                    videoAdapter,
                                    null,
                                    null,
                                    (AppCompatActivity) videoAdapter.activity
                            );
                            sheet.show(((AppCompatActivity) videoAdapter.activity).getSupportFragmentManager(), "exampleBottomSheet");
                            return;
                        }
                    }
                    // Logs the reason, which ends in a colon, under the chk_adapter tag; nothing
                    // is shown to the user.
                    Log.d("chk_adapter", failure);
                    return;
                }
            default:
                {
                    FavouriteFragment fragment = (FavouriteFragment) this.owner;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                    // Writes the same keys as the ascending listener, so whichever option was
                    // clicked last is the one stored.
                    editor.putString("mColorAscDesc", "ivDesc");
                    editor.putString("mSortAscDesc", "Desc");
                    editor.apply();
                    fragment.updateAscDescHighlight(fragment.sortDialog);
                    return;
                }
        }
    }
    }
