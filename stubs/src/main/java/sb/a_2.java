// Stand-in for Firebase components' Deferred (obfuscated sb.a_2): a(handler) = whenAvailable, and its
// DeferredHandler a_3 (b = handle). Nothing provides the value here, so handlers are kept and never run.
package sb;

public interface a_2<T> {
    void a(a_3<T> handler);

    interface a_3<T> {
        void b(b_2<T> provider);
    }
}
