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
        // FIRST returns the title and SECOND returns the duration; any other kind also returns the
        // duration.
        switch (kind) {
            case 0:
                return ((VideoItem) o).name;
            default:
                return ((VideoItem) o).duration;
        }
    }
}
