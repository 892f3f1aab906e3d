// Stand-in for the ExoPlayer AnalyticsListener load callback that the merged event app.json.DisplayHelper
// calls as onPlaybackEvent(): the code passes it no arguments, so no served
// AnalyticsListener method (onLoadStarted/Completed/Canceled take three) fits the call.
package player;

public interface PlayerListener {
    void onPlaybackEvent();
}
