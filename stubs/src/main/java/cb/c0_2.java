// Stand-in for Crashlytics' StaticSessionData (obfuscated cb.c0_2), the app/device data of a native session.
package cb;

public abstract class c0_2 {
}
