package player;

/**
 * Receives the music stream volume each time it changes.
 */
public interface VolumeListener {
    /**
     * volume is the music stream level after the change.
     */
    void onVolumeChanged(int volume);
}
