// Stand-in for the ExoPlayer listener callback that MultiCallback's ListenerSet event calls as onUpdate():
// the code passes it no arguments and names no served listener type.
package playback;

public interface PlaybackListener {
    void onUpdate();
}
