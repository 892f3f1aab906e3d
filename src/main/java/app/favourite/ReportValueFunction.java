package app.favourite;

import java.util.function.Function;

import model.VideoItem;

/**
 * 0 maps a VideoItem to its name; any other value maps it to its duration. Input that is not a
 * VideoItem throws ClassCastException.
 */
public final class ReportValueFunction implements Function {

    public final int data;
    public static final ReportValueFunction ZERO = new ReportValueFunction(0);
    public static final ReportValueFunction ONE = new ReportValueFunction(1);

    public ReportValueFunction(int i) {
        data = i;
    }

    @Override
    public final Object apply(Object obj) {
        Object localObject;
        switch(data){
            case 0:
                VideoItem _video = (VideoItem)obj;
                localObject = _video.getName();
                break;
            default:
                VideoItem __video = (VideoItem)obj;
                localObject = __video.duration;
                break;
        }
        return localObject;
    }
}
