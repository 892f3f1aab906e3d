// Stand-in for the JSON token reader of the ads SDK that app.json.DisplayHelper.appendNextValue reads
// (nextValue gives the next value, or null when there is none).
package stream;

public interface TokenReader {
    Object nextValue();
}
