/*
 * Wraps another Gson TypeAdapter so that JSON null is read and written here and never reaches the
 * delegate.
 */
package app.json;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class NullSafeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // nextNull consumes the null token so the reader moves past it; returning without this
            // would leave the reader stuck on that token.
            reader.nextNull();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            this.delegate.write(writer, value);
        }
    }
}
