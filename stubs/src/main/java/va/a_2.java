// Stand-in for Firebase components' fixed-value factory (obfuscated va.a_2, Component.of's lambda): it
// always gives the value it was built with.
package va;

public final class a_2 implements e_2 {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    @Override
    public Object a(c_2 container) {
        return value;
    }
}
