// Stand-in for Crashlytics' CrashlyticsReport (obfuscated cb.a0_2), the app data of a SessionInfo.
package cb;

public abstract class a0_2 {
}
