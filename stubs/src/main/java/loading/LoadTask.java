// Stand-in for ExoPlayer's Loader release callback as MinSdkProvider implements it (onReleased, with a
// default body that does nothing).
package loading;

public final class LoadTask {
    public interface ReleaseCallback {
        void onReleased();

        static void releaseDefault() {
        }
    }
}
