// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class library.registry.ComponentHolder casts to.
package h8;

public interface xp2 {
}
