package app.listeners2;

import model.VideoItem;

import java.util.function.Function;

/**
 * Maps a VideoItem to one of its fields; kind picks the field and any value above 1 returns the
 * size as a number.
 */
public final class ExtractorFunction implements Function {
    public static final ExtractorFunction nameExtractor = new ExtractorFunction(0);
    public static final ExtractorFunction urlExtractor = new ExtractorFunction(1);
    public static final ExtractorFunction sizeExtractor = new ExtractorFunction(2);
    public final int kind;

    public ExtractorFunction(int kindValue) {
        this.kind = kindValue;
    }

    @Override
    public final Object apply(Object item) {
        switch (kind) {
            // Kinds 0 and 1 both return path, so nameExtractor and urlExtractor give the same
            // result.
            case 0:
                return ((VideoItem) item).url;
            case 1:
                return ((VideoItem) item).url;
            default:
                // Sizes are byte counts held as text; the number is the sort key.
                return Long.valueOf(((VideoItem) item).getSize());
        }
    }
}
