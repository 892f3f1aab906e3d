// Stand-in for Firebase components' Provider (obfuscated sb.b_2).
package sb;

public interface b_2<T> {
    T get();
}
