// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class library.registry.ComponentHolder hands on (an event value).
package e7;

public class a4_2 {
}
