// Stand-in for Firebase components' ComponentFactory (obfuscated va.e_2): a(container) = create.
package va;

public interface e_2 {
    Object a(c_2 container);
}
