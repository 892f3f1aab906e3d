// Stand-in for a Google Mobile Ads SDK internal (obfuscated name) that the merged class library.registry.ComponentHolder calls: c(event).
package h8;

import e7.a4_2;

public interface tm1 {
    void c(a4_2 event);
}
