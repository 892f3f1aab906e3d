/*
 * Supplies a default t() that returns the shared h1.a_2.a_3.b instance.
 */
package androidx.lifecycle;

public interface f_2 {
    default h1.a_2 t() {
        return h1.a_2.a_3.b;
    }
}
