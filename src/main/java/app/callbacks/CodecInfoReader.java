/*
 * One stateless class serves as a JSON reader, an extractor factory, a codec scorer and a Database
 * details function. Its four static instances are interchangeable because the class has no fields.
 */
package app.callbacks;

import android.util.JsonReader;

import androidx.arch.core.util.Function;

import codec.CodecRanking;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import database.Database;
import db.JsonDecoder;

import java.io.IOException;

public final class CodecInfoReader implements Function, ExtractorsFactory, CodecRanking.Scorer, JsonDecoder.Reader {

    public static final CodecInfoReader instance = new CodecInfoReader();

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Decoding is handed entirely to JsonDecoder, so the reader's position afterwards depends
        // on that method.
        return JsonDecoder.decode(reader);
    }

    @Override
    public Extractor[] createExtractors() {
        // Returns an empty array, so a player using this factory gets no extractors to try.
        return new Extractor[0];
    }

    @Override
    public Object apply(Object database) {
        return ((Database)database).getDetails();
    }

    public static final CodecInfoReader pattern = new CodecInfoReader();

    @Override
    public int score(Object codecInfo) {
        // Only names starting with OMX.google score 1; unlike CodecCapabilities, c2.android codecs
        // score 0 here.
        return ((MediaCodecInfo) codecInfo).name.startsWith("OMX.google") ? 1 : 0;
    }

    public static final CodecInfoReader typeReader = new CodecInfoReader();

    public static final CodecInfoReader trackReader = new CodecInfoReader();
}
