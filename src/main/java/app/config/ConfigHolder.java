package app.config;

/**
 * A single int setting that AdLoadRunnable's non-ad kind reads.
 */
public final class ConfigHolder {
    /**
     * This is 0 until some code assigns it.
     */
    public static int value;
}
