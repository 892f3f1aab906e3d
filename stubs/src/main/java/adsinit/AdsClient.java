// Stand-in for the Google Mobile Ads internal client (adsinit.AdsClient) whose server flags the code reads;
// every flag is off.
package adsinit;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
