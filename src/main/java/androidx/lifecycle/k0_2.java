/*
 * A one-method interface whose x() returns a j0_2 store.
 */
package androidx.lifecycle;

public interface k0_2 {
    j0_2 x();
}
