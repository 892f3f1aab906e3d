/*
 * One-method contract for reading a Number from a Gson JsonReader.
 */
package app.json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface NumberReader {
    Number readNumber(JsonReader reader) throws IOException;
}
