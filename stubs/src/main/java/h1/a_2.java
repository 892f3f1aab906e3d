// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle 2.5+; the served lifecycle is 2.3.1),
// under the obfuscated name the code uses: b_2 = CreationExtras.Key, a_3.b = CreationExtras.Empty.
package h1;

public abstract class a_2 {
    public interface b_2<T> {
    }

    public static final class a_3 extends a_2 {
        public static final a_3 b = new a_3();
    }
}
