// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class library.registry.ComponentHolder hands on (an ad value).
package h8;

public class uo0 {
}
