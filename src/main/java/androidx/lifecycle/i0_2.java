/*
 * A singleton h1.a_2.b_2 instance typed for String, exposed as a.
 */
package androidx.lifecycle;

public final class i0_2 implements h1.a_2.b_2<String> {
    public static final i0_2 a = new i0_2();
}
