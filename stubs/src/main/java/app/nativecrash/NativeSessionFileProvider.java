// Stand-in for Crashlytics' NativeSessionFileProvider, which the native bridge files return.
package app.nativecrash;

public interface NativeSessionFileProvider {
}
