/*
 * Declares three static, empty anonymous h1.a_2.b_2 instances, typed for SavedStateRegistryOwner,
 * k0_2 and Bundle, shared as constants.
 */
package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

public final class a0_2 {

    public static final h1.a_2.b_2<SavedStateRegistryOwner> a = new h1.a_2.b_2<SavedStateRegistryOwner>() {
    };
    public static final h1.a_2.b_2<k0_2> b = new h1.a_2.b_2<k0_2>() {
    };
    public static final h1.a_2.b_2<Bundle> c = new h1.a_2.b_2<Bundle>() {
    };
}
