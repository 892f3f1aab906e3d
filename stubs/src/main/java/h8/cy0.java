// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class library.registry.ComponentHolder implements (a marker here).
package h8;

public interface cy0 {
}
