package app.favourite;

import java.util.function.Function;

import model.VideoItem;

/**
 * 0 returns the name. 1 and every other value return the size as a number (a byte count held as
 * text), so SECOND_SELECTOR and THIRD_SELECTOR give the same key. Input must be a VideoItem or the cast throws.
 */
public final class SizeComparatorProvider implements Function {

    public final int data;
    public static final SizeComparatorProvider FIRST_SELECTOR = new SizeComparatorProvider(0);
    public static final SizeComparatorProvider SECOND_SELECTOR = new SizeComparatorProvider(1);
    public static final SizeComparatorProvider THIRD_SELECTOR = new SizeComparatorProvider(2);

    public SizeComparatorProvider(int i) {
        data = i;
    }

    @Override
    public final Object apply(Object obj) {
        Object localObject;
        switch(data){
            case 0:
                VideoItem __video = (VideoItem)obj;
                localObject = __video.getName();
                break;
            case 1:
                VideoItem _video = (VideoItem)obj;
                localObject = Long.valueOf(_video.size);
                break;
            default:
                VideoItem ___video = (VideoItem)obj;
                localObject = Long.valueOf(___video.size);
                break;
        }
        return localObject;
    }
}
