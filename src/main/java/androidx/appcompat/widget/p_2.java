package androidx.appcompat.widget;

/**
 * String join helper that the obfuscator outlined into this package.
 */
public final class p_2 {
    public static String c(String first, String second, String third) {
        return first + second + third;
    }
}
