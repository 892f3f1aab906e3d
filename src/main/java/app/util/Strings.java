/*
 * Joins strings and numbers into one text by plain concatenation.
 */
package app.util;

/**
 * String joins of the bundled crash-report and install-state pieces.
 */
public final class Strings {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Example: ("Size ", 42, " B") appends "Size 42 B".
     */
    public static void append(StringBuilder builder, String before, long value, String after) {
        builder.append(before);
        builder.append(value);
        builder.append(after);
    }
}
