package androidx.lifecycle;

/**
 * All five callbacks default to doing nothing, so implementers override only the ones they need.
 */
public interface b_2 extends d_2 {

    @Override
    default void a(m_2 owner) {
    }

    @Override
    default void b(m_2 owner) {
    }

    @Override
    default void c(m_2 owner) {
    }

    @Override
    default void d(m_2 owner) {
    }

    @Override
    default void e(m_2 owner) {
    }

}
