// Stand-in for Crashlytics' settings provider (obfuscated hb.g_2) handed to the report tasks.
package hb;

public class g_2 {
}
