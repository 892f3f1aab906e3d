package app.downloads;

/**
 * The screen that hosts the in-progress downloads list (the Downloads screen).
 */
public interface DownloadsHost {
}
