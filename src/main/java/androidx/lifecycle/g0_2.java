/*
 * A singleton h1.a_2.b_2 instance typed for Application, exposed as a.
 */
package androidx.lifecycle;

import android.app.Application;

public final class g0_2 implements h1.a_2.b_2<Application> {
    public static final g0_2 a = new g0_2();
}
