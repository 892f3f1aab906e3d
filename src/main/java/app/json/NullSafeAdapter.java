package app.json;

import java.io.IOException;

import stream.TokenReader;
import stream.TokenWriter;

/**
 * Wraps another adapter so JSON nulls pass through in both directions without reaching the
 * delegate.
 */
public class NullSafeAdapter extends ValueAdapter<Object> {
    public final ValueAdapter delegate;

    public NullSafeAdapter(ValueAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(TokenReader reader) throws IOException {
        // token 9 is a JSON null
        if (reader.peekToken() == 9) {
            // The null token must be consumed so the reader moves past it.
            reader.consumeNull();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public void write(TokenWriter writer, Object value) throws IOException {
        // A null value is written as JSON null; the delegate never sees null.
        if (value == null) {
            writer.writeNull();
        } else {
            this.delegate.write(writer, value);
        }
    }
}
