package app.callbacks;

import android.util.JsonReader;

import codec.CodecInfo;
import codec.CodecRanking;
import database.Database;
import db.JsonDecoder;
import extractor.ExtractorProvider;
import extractor.StreamExtractor;
import functions.Mapper;

/**
 * Stateless, so all four shared instances behave the same for every method.
 */
public final class CodecInfoReader implements Mapper, ExtractorProvider, CodecRanking.Scorer, JsonDecoder.Reader {

    public static final CodecInfoReader instance = new CodecInfoReader();

    @Override
    public Object read(JsonReader reader) {
        return JsonDecoder.decode(reader);
    }

    @Override
    public StreamExtractor[] create() {
        return ExtractorProvider.empty();
    }

    @Override
    public Object apply(Object database) {
        return ((Database)database).getDetails();
    }

    public static final CodecInfoReader pattern = new CodecInfoReader();

    @Override
    public int score(Object codecInfo) {
        // Ranks codecs whose name starts with "OMX.google" above all others, scoring 1 against 0.
        return ((CodecInfo) codecInfo).name.startsWith("OMX.google") ? 1 : 0;
    }

    public static final CodecInfoReader typeReader = new CodecInfoReader();

    public static final CodecInfoReader trackReader = new CodecInfoReader();
}
