/*
 * Stateless shared Function that maps a VideoItem to its id, boxed as Integer; a null item throws
 * NullPointerException.
 */
package app.listeners2;

import model.VideoItem;

import java.util.function.Function;

public final class VideoIdMapper implements Function<VideoItem, Integer> {
    public static final VideoIdMapper instance = new VideoIdMapper();

    @Override
    public Integer apply(VideoItem video) {
        return video.id;
    }
}
