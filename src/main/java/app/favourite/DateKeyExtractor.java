/*
 * Turns a VideoItem into its date field for use as a sort key. Kind 0 and every other kind return
 * the same field, so FIRST_SELECTOR and SECOND_SELECTOR behave alike.
 */
package app.favourite;

import java.util.function.Function;

import model.VideoItem;

public final class DateKeyExtractor implements Function {

    public final int kind;
    public static final DateKeyExtractor FIRST_SELECTOR = new DateKeyExtractor(0);
    public static final DateKeyExtractor SECOND_SELECTOR = new DateKeyExtractor(1);

    public DateKeyExtractor(int i) {
        kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        Object sortKey;
        switch(kind){
            case 0:
                // Any input that is not a VideoItem makes this cast throw ClassCastException.
                VideoItem videoItem = (VideoItem)obj;
                sortKey = videoItem.date;
                break;
            default:
                VideoItem video = (VideoItem)obj;
                sortKey = video.date;
                break;
        }
        return sortKey;
    }
}
