package scan;

import java.util.HashMap;
import java.util.List;

import model.VideoItem;

/**
 * What MediaLibrary.scanVideos finds: the videos grouped by folder name, and the ids of all
 * videos seen (id as text -> "1"), which findNewVideos compares with its stored snapshot.
 */
public final class VideoScanResult {

    public final HashMap<String, List<VideoItem>> videosByFolder;
    public final HashMap<String, String> videoIds;

    /**
     * Both maps are kept by reference, so later changes to them by the caller show through these
     * fields.
     */
    public VideoScanResult(HashMap<String, List<VideoItem>> videosByFolder, HashMap<String, String> videoIds) {
        this.videosByFolder = videosByFolder;
        this.videoIds = videoIds;
    }
}
