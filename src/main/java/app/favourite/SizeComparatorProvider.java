package app.favourite;

import java.util.function.Function;

import model.VideoItem;

/**
 * 0 returns the name. 1 and every other value return the size as a number (a byte count held as
 * text), so SECOND_SELECTOR and THIRD_SELECTOR give the same key. Input must be a VideoItem or the cast throws.
 */
public final class SizeComparatorProvider implements Function {

    public final int kind;
    public static final SizeComparatorProvider FIRST_SELECTOR = new SizeComparatorProvider(0);
    public static final SizeComparatorProvider SECOND_SELECTOR = new SizeComparatorProvider(1);
    public static final SizeComparatorProvider THIRD_SELECTOR = new SizeComparatorProvider(2);

    public SizeComparatorProvider(int i) {
        kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        Object sortKey;
        switch(kind){
            case 0:
                VideoItem videoItem = (VideoItem)obj;
                sortKey = videoItem.getName();
                break;
            case 1:
                VideoItem video = (VideoItem)obj;
                sortKey = Long.valueOf(video.size);
                break;
            default:
                VideoItem item = (VideoItem)obj;
                sortKey = Long.valueOf(item.size);
                break;
        }
        return sortKey;
    }
}
