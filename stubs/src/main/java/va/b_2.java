// Stand-in for Firebase components' Component (obfuscated va.b_2) and its Builder b_3: a(type) = builder,
// d = the component type (1 = value/set element), e = the factory, a(dependency) = add, b() = build.
package va;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2<T> {
    public final Class<T> type;
    public final List<l_2> dependencies;
    public final int kind;
    public final e_2 factory;

    private b_2(Class<T> type, List<l_2> dependencies, int kind, e_2 factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.kind = kind;
        this.factory = factory;
    }

    public static <T> b_3<T> a(Class<T> type) {
        return new b_3<>(type);
    }

    public static final class b_3<T> {
        public final Class<T> type;
        public final List<l_2> dependencies = new ArrayList<>();
        public int d;
        public e_2 e;

        b_3(Class<T> type) {
            this.type = type;
        }

        /**
         * Unlike Firebase, this accepts a dependency on the component's own type instead of
         * throwing.
         */
        public b_3<T> a(l_2 dependency) {
            dependencies.add(dependency);
            return this;
        }

        public b_2<T> b() {
            if (e == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new b_2<>(type, Collections.unmodifiableList(new ArrayList<>(dependencies)), d, e);
        }
    }
}
