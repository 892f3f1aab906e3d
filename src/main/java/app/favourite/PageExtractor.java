package app.favourite;

import model.VideoItem;

import java.util.function.Function;

/**
 * Sort key extractor for video items.
 */
public final class PageExtractor implements Function {
    public static final PageExtractor FIRST = new PageExtractor(0);
    public static final PageExtractor SECOND = new PageExtractor(1);

    public final int kind;

    public PageExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // FIRST returns the duration and SECOND returns the date; any other kind also falls through
        // to the date.
        switch (kind) {
            case 0:
                return ((VideoItem) o).duration;
            default:
                return ((VideoItem) o).getDate();
        }
    }
}
