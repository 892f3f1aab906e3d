package app.favourite;

import model.VideoItem;

import java.util.function.Function;

/**
 * Sort key extractor for video items.
 */
public final class SizeExtractor implements Function {
    public static final SizeExtractor FIRST = new SizeExtractor(0);
    public static final SizeExtractor SECOND = new SizeExtractor(1);
    public static final SizeExtractor THIRD = new SizeExtractor(2);

    public final int kind;

    public SizeExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // Kinds 0 and 1 both return the date; kind 2 and any higher kind return the size.
        switch (kind) {
            case 0:
                return ((VideoItem) o).getDate();
            case 1:
                return ((VideoItem) o).getDate();
            default:
                return ((VideoItem) o).size;
        }
    }
}
