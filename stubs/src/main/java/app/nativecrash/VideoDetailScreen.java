// Stand-in for Crashlytics' NativeSessionFileProvider, under the name the native bridge files use.
package app.nativecrash;

public interface VideoDetailScreen {
}
