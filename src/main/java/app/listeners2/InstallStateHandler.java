/*
 * A one-argument function that reacts to an AppUpdateInfo on behalf of an InAppUpdateHelper, using
 * the helper's state to choose what to do. Before any flow has started, it only reports a finished
 * download. Once a flow has started, it starts the immediate flow again if a developer-triggered
 * update is still in progress.
 */
package app.listeners2;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.widget.Toast;

public final class InstallStateHandler extends Lambda implements Function1 {

    public final InAppUpdateHelper owner;

    public InstallStateHandler(InAppUpdateHelper inAppUpdateHelper) {
        super(1);
        this.owner = inAppUpdateHelper;
    }

    @Override
    public Object invoke(Object object) {
        try {
            AppUpdateInfo installState = (AppUpdateInfo) object;

            final InAppUpdateHelper owner = this.owner;

            // Before any flow has started, a finished download only shows a completion toast.
            if (owner.state == 0) {

                if (installState.installStatus() == InstallStatus.DOWNLOADED)
                    Toast.makeText(owner.activity, "Update Download Completed!", Toast.LENGTH_SHORT).show();

            } else if (owner.state == 1 && installState.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                owner.manager.startUpdateFlowForResult(installState, AppUpdateType.IMMEDIATE, owner.activity, owner.REQ_CODE_VERSION_UPDATE);
                owner.state = 1;
            }

            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked exceptions pass through unchanged by way of sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
