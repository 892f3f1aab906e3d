/*
 * A singleton one-argument Kotlin function that rejects a null h1.a_2 argument and returns a new
 * d0_2 on each call.
 */
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class b0_2 extends Lambda implements Function1 {
    public static final b0_2 u = new b0_2();

    public b0_2() {
        super(1);
    }

    @Override
    public Object invoke(Object extras) {
        Intrinsics.checkNotNullParameter((h1.a_2) extras, "$this$initializer");
        return new d0_2();
    }
}
