// Stand-in for the Firebase encoders' DataEncoder (JSON) that Crashlytics uses to write session events.
package json;

import java.io.IOException;
import java.io.Writer;

public interface JsonEncoder {
    void encode(Object value, Writer writer) throws IOException;
}
