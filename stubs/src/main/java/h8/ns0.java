// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class library.registry.ComponentHolder implements: d(listener) hands an event to a listener.
package h8;

public interface ns0 {
    void d(Object obj);
}
