// Stand-in for Firebase components' ComponentContainer (obfuscated va.c_2): a = get, b = setOf.
package va;

import java.util.Set;

public interface c_2 {
    <T> T a(Class<T> type);

    <T> Set<T> b(Class<T> type);
}
