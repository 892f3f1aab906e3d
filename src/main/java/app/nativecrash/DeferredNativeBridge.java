package app.nativecrash;

import android.util.Log;

import b5.o;

import cb.c0_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The proxy class for NativeSessionBridge to expose the native SDK only when it becomes available.
 */
public final class DeferredNativeBridge implements NativeSessionBridge {

  public final sb.a_2<NativeSessionBridge> provider;
  public final AtomicReference<NativeSessionBridge> delegate =
      new AtomicReference<>(null);

  /**
   * Returned when a session is requested but no bridge is available yet.
   */
  public static final NativeSessionFileProvider NO_OP = new NoOpSession();

  /** Constructs a new instance with the specified provider. */
  public DeferredNativeBridge(sb.a_2<NativeSessionBridge> provider) {
    // Assigned before registering, because the provider may call back at once when the bridge is
    // already available.
    this.provider = provider;
    // registers for the moment the bridge becomes available
    provider.a(new o(this));
  }

  @Override
  public boolean isAvailable() {
    // Reports false until the provider has set the delegate.
    final NativeSessionBridge bridge = delegate.get();
    return bridge != null && bridge.isAvailable();
  }

  @Override
  public boolean hasSession(String sessionId) {
    final NativeSessionBridge bridge = delegate.get();
    return bridge != null && bridge.hasSession(sessionId);
  }

  @Override
  public void openSession(String sessionId, String appId, long timestamp, c0_2 settings) {
    String message = "Deferring native open session: " + sessionId;
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    // The open is queued on the provider rather than sent to the delegate, so a session opened
    // before the bridge is available still reaches it.
    provider.a(
      new OpenSessionTask(sessionId, appId, timestamp, settings));
  }

  @Override
  public NativeSessionFileProvider getSession(String sessionId) {
    final NativeSessionBridge bridge = delegate.get();
    // Never returns null: callers get the shared no-op session until a bridge exists.
    return bridge == null ? NO_OP : bridge.getSession(sessionId);
  }

  public static final class NoOpSession implements NativeSessionFileProvider {}
}
