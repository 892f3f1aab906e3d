/*
 * Restores the idle play state of a downloads screen: the play button shows the play icon, the
 * media list fragment returns to its home view, and the media settings' resetPending flag is set.
 */
package app.listeners;

import com.jalvotia.hdvideoplayer.R;

public final class ResetPlayButtonRunnable implements Runnable {
  public final DownloadsFragment fragment;

  @Override
  public final void run() {
    DownloadsFragment owner = this.fragment;
    owner.playButton.setImageResource(R.drawable.ic_play);

    ((MediaListFragment) owner.mediaFragment).showHomeView();

    owner.mediaSettings().resetPending = true;
  }

  public ResetPlayButtonRunnable(DownloadsFragment fragment) {
    this.fragment = fragment;
  }
}
