// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class library.registry.ComponentHolder calls: P(value).
package h8;

public interface w70 {
    void P(uo0 value);
}
