/*
 * Collects small unrelated behaviors behind shared static instances: implementations of several
 * interfaces, plus static helpers that map codes to names and choose values from settings.
 */
package androidx.lifecycle;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.VideoController;
import com.jalvotia.hdvideoplayer.R;

import h8.ab0;
import h8.ag;
import h8.bh;
import h8.ft;
import h8.ft0;
import h8.jg;
import h8.jr;
import h8.kd0;
import h8.ku0;
import h8.pz2;
import h8.qr1;
import h8.rr;
import h8.y42;
import h8.yg;
import h8.zf;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import n8.oa_2;

import t8.e1_2;
import t8.g1_2;
import t8.h1_2;

public class l0_2 implements g7.b0_2, ag, pz2, ft0, e1_2 {
    public static final l0_2 v = new l0_2();
    public static final l0_2 w = new l0_2();
    public static final int[] y = {R.attr.seekBarRotation};
    public static ViewBindings u;
    public static final l0_2 z = new l0_2();
    public static final qr1 x = new qr1();

    @Override
    public zf[] zza() {
        int i = kd0.Q;
        return new zf[]{new bh(), new jg(0), new yg(0)};
    }

    @Override
    public long a(long value) {
        return value;
    }

    /**
     * Casts the argument to VideoController.VideoLifecycleCallbacks and reports the video's end;
     * an argument of another type throws ClassCastException.
     */
    @Override
    public void d_5(Object obj) {
        ((VideoController.VideoLifecycleCallbacks) obj).onVideoEnd();
    }

    /**
     * Codes 2 to 7 each get their own name, 8 gives UNKNOWN, and anything else, such as 0 or 1,
     * gives WRONG_EXP_SETUP. For example, 7 passes every earlier check and returns EMPTY_URL.
     */
    public static String c(int i) {
        if (i == 5) {
            return "CCT_READY_TO_OPEN";
        }
        if (i == 4) {
            return "CCT_NOT_SUPPORTED";
        }
        if (i == 2) {
            return "CONTEXT_NOT_AN_ACTIVITY";
        }
        if (i == 6) {
            return "ACTIVITY_NOT_FOUND";
        }
        if (i == 3) {
            return "CONTEXT_NULL";
        }
        return i == 7 ? "EMPTY_URL" : i != 8 ? "WRONG_EXP_SETUP" : "UNKNOWN";
    }

    /**
     * Yields a one-element set holding a ku0 of obj and executor when ft.a reads true, and an
     * empty set otherwise.
     */
    public static final Set e(Object obj, Executor executor) {
        return ((Boolean) ft.a.e()).booleanValue() ? Collections.singleton(new ku0(obj, executor)) : Collections.emptySet();
    }

    @Override
    public Object zza_3() {
        g1_2 b = h1_2.b;
        return oa_2.v.zza().E();
    }

    /**
     * Checks rr.i4 before rr.h4 through e7.p_2.d.c: i4 true gives ab0.c, otherwise h4 true gives
     * ab0.a, otherwise ab0.e.
     */
    public static y42 b() {
        jr i4 = rr.i4;
        e7.p_2 d = e7.p_2.d;
        return ((Boolean) d.c.a(i4)).booleanValue() ? ab0.c : ((Boolean) d.c.a(rr.h4)).booleanValue() ? ab0.a : ab0.e;
    }
}
