/*
 * Checks for an app update when constructed and starts an immediate in-app update flow when one is
 * available. The constructor asks the update manager for update info; a success callback starts
 * the flow with request code 500 and sets state to 1. The helper also registers itself for
 * install-state changes and shows a toast when a download finishes. activity, manager and state
 * are public and are read and written by InstallStateHandler.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.callbacks.SuccessListenerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InAppUpdateHelper implements InstallStateUpdatedListener {
    public Activity activity;
    public AppUpdateManager manager;
    // Set to 1 once the update flow has been started
    public int state;

    /**
     * The request code of the update flow; its result comes back to MainActivity.onActivityResult.
     */
    public final int REQ_CODE_VERSION_UPDATE = 500;

    public InAppUpdateHelper(final Activity parentActivity) {
        Context context = parentActivity;
        // Initialize properties
        this.activity = parentActivity;

        Context applicationContext = parentActivity.getApplicationContext();
        // The application context is used when available, with the activity itself as the fallback
        // if it is null.
        AppUpdateManager instance = AppUpdateManagerFactory.create(applicationContext != null ? applicationContext : context);
        this.manager = instance;

        //Start listen to update result
        Task<AppUpdateInfo> updateInfoTask = this.manager.getAppUpdateInfo();

        // A one-argument function, wrapped by SuccessListenerAdapter, that receives the
        // AppUpdateInfo when the info request succeeds. It reads manager and activity and writes
        // state on the enclosing helper.
        final class UpdateInfoHandler extends Lambda implements Function1 {
            UpdateInfoHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                try {
                    AppUpdateInfo installState = (AppUpdateInfo) object;

                    // The flow is only started when an update is available and the immediate update
                    // type is allowed.
                    if (installState.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && installState.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        manager.startUpdateFlowForResult(installState, AppUpdateType.IMMEDIATE, activity, REQ_CODE_VERSION_UPDATE);
                        state = 1;
                    }

                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    // Rethrows any throwable unchanged, checked ones included, instead of wrapping
                    // it.
                    throw sneakyThrow(throwable);
                }
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        // Only a success listener is added, so a failed info request starts no flow and reports
        // nothing.
        updateInfoTask.addOnSuccessListener(new SuccessListenerAdapter(new UpdateInfoHandler()));
        // Registered after the info request so progress updates reach onStateUpdate.
        this.manager.registerListener(this);
    }

    @Override
    public void onStateUpdate(InstallState state) {
        InstallState installState = state;
        // A finished download.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(activity, "Update Download Completed!", Toast.LENGTH_SHORT).show();
        }
    }


}
