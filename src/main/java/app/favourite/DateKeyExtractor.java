package app.favourite;

import java.util.function.Function;

import model.VideoItem;

/**
 * Both selectors return the VideoItem's date, since every value but 0 takes the default branch.
 * Input that is not a VideoItem throws ClassCastException.
 */
public final class DateKeyExtractor implements Function {

    public final int data;
    public static final DateKeyExtractor FIRST_SELECTOR = new DateKeyExtractor(0);
    public static final DateKeyExtractor SECOND_SELECTOR = new DateKeyExtractor(1);

    public DateKeyExtractor(int i) {
        data = i;
    }

    @Override
    public final Object apply(Object obj) {
        Object localObject;
        switch(data){
            case 0:
                VideoItem __video = (VideoItem)obj;
                localObject = __video.date;
                break;
            default:
                VideoItem _video = (VideoItem)obj;
                localObject = _video.date;
                break;
        }
        return localObject;
    }
}
