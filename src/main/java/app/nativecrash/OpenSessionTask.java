/*
 * Stores the arguments of one openSession call so they can be replayed later: b casts the holder's
 * get() result to NativeSessionBridge and forwards all four values unchanged.
 */
package app.nativecrash;

import cb.c0_2;

public final class OpenSessionTask implements sb.a_2.a_3 {
  public final String sessionId;
  public final String appId;
  public final long timestamp;
  public final c0_2 settings;

  @Override
  public void b(sb.b_2 holder) {
    ((NativeSessionBridge) holder
        .get())
        .openSession(sessionId, appId, timestamp, settings);
  }

  public OpenSessionTask(String sessionId, String appId, long timestamp, c0_2 settings) {
    this.sessionId = sessionId;
    this.appId = appId;
    this.timestamp = timestamp;
    this.settings = settings;
  }
}
