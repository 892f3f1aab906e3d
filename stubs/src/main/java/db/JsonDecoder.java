// Stand-in for the JSON decoding step that CodecInfoReader hands on to (a reader callback and its decode):
// decode reads the next value as text, or null for a JSON null.
package db;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public final class JsonDecoder {
    public interface Reader {
        Object read(JsonReader reader) throws IOException;
    }

    public static Object decode(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextString();
    }
}
