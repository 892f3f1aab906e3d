package app.listeners;

/**
 * Receives a count each time it changes.
 */
public interface VolumeListener {
    /**
     * Called with the count as it stands after each change.
     */
    void onCountChanged(int count);
}
