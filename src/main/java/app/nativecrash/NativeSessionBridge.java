package app.nativecrash;

import cb.c0_2;

/**
 * A bridge class to abstract away other modules containing and exposing native session files.
 */
public interface NativeSessionBridge {

  /**
   * Gets the session that was previously opened. There is no guarantee that this method always
   * successfully returns the session that was previously opened.
   *
   * <p>This implementation uses the class {@code NativeSessionFileProvider} to represent a session.
   */
  NativeSessionFileProvider getSession(String sessionId);

  /**
   * Check whether the Native SDK is available and enabled
   *
   * @return the availability of the Native SDK
   */
  boolean isAvailable();

  /**
   * Check whether the given session exists. There is no guarantee that this query always returns
   * true for the session that was previously opened
   *
   * @param sessionId the session ID to check
   * @return the availability of the given session
   */
  boolean hasSession(String sessionId);

  /**
   * Open a session.
   *
   * @param sessionId the session ID.
   * @param appId the app ID.
   * @param time the time for the session.
   * @param settings the static app/device information for the session.
   */
  void openSession(String sessionId, String appId, long time, c0_2 settings);
}
