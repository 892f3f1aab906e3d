package app.video.task;

/**
 * One queued download: what the DownloadManager service gets as intent extras.
 * size is a decimal byte count, or null when unknown.
 */
public class DownloadInfo {
    public String link;
    public String name;
    public String type;
    /**
     * Sent as the "size" extra, and may be null.
     */
    public String size;
    public String page;
    public boolean chunked;
    public String website;
}
