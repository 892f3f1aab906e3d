package androidx.appcompat.widget;

/**
 * String join helpers that the obfuscator outlined into this package.
 */
public final class r_2 {
    public static String c(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static void d(StringBuilder builder, String before, long value, String after) {
        builder.append(before);
        builder.append(value);
        builder.append(after);
    }
}
