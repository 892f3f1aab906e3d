package app.listeners2;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.play.core.install.InstallState;

import app.callbacks.SuccessListenerAdapter;
import h8.im0;

/**
 * Checks for an app update when created, starts the update flow when one is available, and reports
 * download completion.
 */
public final class InAppUpdateHelper implements fa.b_2 {
    public Activity activity;
    public da.b_2 manager;
    // Set to 1 once the update flow has been started
    public int state;

    /**
     * Passed as the last argument when the update flow is started.
     */
    public final int timeoutMillis = 500;

    public InAppUpdateHelper(final Activity parentActivity) {
        Context context = parentActivity;
        // Initialize properties
        this.activity = parentActivity;

        da.p_2 component;
        // The shared component is built once under a class lock so parallel callers reuse one
        // instance.
        synchronized (da.d_2.class) {
            if (da.d_2.u == null) {
                Context applicationContext = parentActivity.getApplicationContext();
                // Falls back to the activity when no application context is returned.
                da.d_2.u = new da.p_2(new im0(applicationContext != null ? applicationContext : context, 9));
            }
            component = da.d_2.u;
        }
        da.b_2 instance = (da.b_2) component.a.zza_2();
        this.manager = instance;

        //Start listen to update result
        x8.i_2 updateInfoTask = this.manager.c();

        final class UpdateInfoHandler extends vd.e_2 implements ud.l_2 {
            UpdateInfoHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                try {
                    da.a_2 installState = (da.a_2) object;

                    // The flow is only started when availability is 2 and the requested update
                    // type is allowed.
                    if (installState.a == 2 && installState.a(da.c_2.c(1)) != null) {
                        manager.a(installState, 1, activity, timeoutMillis);
                        state = 1;
                    }

                    return md.h_2.a;
                } catch (Throwable throwable) {
                    // Rethrows checked exceptions unchanged without wrapping them.
                    throw sneakyThrow(throwable);
                }
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        updateInfoTask.g(new SuccessListenerAdapter(new UpdateInfoHandler()));
        // Registered after the info request so progress updates reach a.
        this.manager.b(this);
    }

    @Override // fa.b_2
    public void a(Object state) {
        InstallState installState = (InstallState) state;
        // Status 11 marks a finished download.
        if (installState.c() == 11) {
            Toast.makeText(activity, "Update Download Completed!", Toast.LENGTH_SHORT).show();
        }
    }


}
