package app.json;

import java.io.IOException;

import stream.TokenReader;

/**
 * Reads one number token from the reader.
 */
public interface NumberReader {
    Number readNumber(TokenReader reader) throws IOException;
}
