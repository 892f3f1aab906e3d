/*
 * Picks a sort key from a VideoItem: kind 0, the ZERO instance, yields getName(), and any other
 * kind, such as ONE, yields the duration field.
 */
package app.favourite;

import java.util.function.Function;

import model.VideoItem;

public final class ReportValueFunction implements Function {

    public final int kind;
    public static final ReportValueFunction ZERO = new ReportValueFunction(0);
    public static final ReportValueFunction ONE = new ReportValueFunction(1);

    public ReportValueFunction(int i) {
        kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        Object sortKey;
        switch(kind){
            case 0:
                // The argument must be a VideoItem; anything else fails this cast with
                // ClassCastException.
                VideoItem video = (VideoItem)obj;
                sortKey = video.getName();
                break;
            default:
                VideoItem videoItem = (VideoItem)obj;
                sortKey = videoItem.duration;
                break;
        }
        return sortKey;
    }
}
