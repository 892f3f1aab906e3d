package app.favourite;

import model.VideoItem;

import java.util.function.Function;

/**
 * Sort key extractor for video items.
 */
public final class TitleExtractor implements Function {
    public static final TitleExtractor FIRST = new TitleExtractor(0);
    public static final TitleExtractor SECOND = new TitleExtractor(1);

    public final int kind;

    public TitleExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // FIRST returns the title and SECOND returns the duration in seconds; any other kind also
        // returns the duration.
        switch (kind) {
            case 0:
                return ((VideoItem) o).name;
            default:
                return seconds(((VideoItem) o).duration);
        }
    }

    /** The seconds in a "mm:ss" or "hh:mm:ss" duration text; null stays null, "" (no duration) is 0. */
    private static Long seconds(String duration) {
        if (duration == null) {
            return null;
        }
        if (duration.isEmpty()) {
            return 0L;
        }
        long seconds = 0;
        for (String part : duration.split(":")) {
            seconds = seconds * 60 + Long.parseLong(part);
        }
        return seconds;
    }
}
