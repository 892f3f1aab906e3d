/*
 * Wraps a LifecycleRegistry and hands it events through a Handler bound to the constructing
 * thread's Looper. Before posting a new event, a() runs the previous runnable if one is still
 * held, so its event is applied before the new one; the new runnable then goes to the front of the
 * queue.
 */
package androidx.lifecycle;

import android.os.Handler;

/**
 * Delivers callbacks to the LifecycleRegistry through the main-thread Handler, one pending runnable at a time.
 */
public class e0_2 {
    public a_2 c;
    public final LifecycleRegistry a;
    public final Handler b;

    public static class a_2 implements Runnable {
        public final Lifecycle.Event v;
        public boolean w = false;
        public final LifecycleRegistry u;

        public a_2(LifecycleRegistry u, Lifecycle.Event v) {
            this.u = u;
            this.v = v;
        }

        @Override
        public void run() {
            // The w flag keeps each event to a single delivery, whether the runnable is run early
            // from a() or later by the Handler.
            if (!this.w) {
                this.u.handleLifecycleEvent(this.v);
                this.w = true;
            }
        }
    }

    public e0_2(LifecycleOwner provider) {
        this.a = new LifecycleRegistry(provider);
        this.b = new Handler();
    }

    public final void a(Lifecycle.Event callback) {
        a_2 remove = this.c;
        if (remove != null) {
            remove.run();
        }
        a_2 frontQueueRunnable = new a_2(this.a, callback);
        this.c = frontQueueRunnable;
        this.b.postAtFrontOfQueue(frontQueueRunnable);
    }
}
