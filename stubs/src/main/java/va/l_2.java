// Stand-in for Firebase components' Dependency (obfuscated va.l_2): the type, its kind (1 = required) and
// its injection (0 = direct).
package va;

public final class l_2 {
    public final Class<?> type;
    public final int kind;
    public final int injection;

    public l_2(Class<?> type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }
}
