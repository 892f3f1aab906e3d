// Stand-in for the Google Mobile Ads internal local flags (adsutil.InitFlags); both are off, so the SDK
// starts on the calling thread.
package adsutil;

public final class InitFlags {
    public static final Flag backgroundInit = new Flag(Boolean.FALSE);
    public static final Flag serialInit = new Flag(Boolean.FALSE);

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
