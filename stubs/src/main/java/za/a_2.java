// Stand-in for Crashlytics' BreadcrumbHandler (obfuscated za.a_2).
package za;

public interface a_2 {
    void a(String msg);
}
