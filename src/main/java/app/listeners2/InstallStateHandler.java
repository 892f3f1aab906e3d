package app.listeners2;

import android.widget.Toast;

/**
 * Handles update info for InAppUpdateHelper based on its state field.
 */
public final class InstallStateHandler extends vd.e_2 implements ud.l_2 {

    public final InAppUpdateHelper owner;

    public InstallStateHandler(InAppUpdateHelper inAppUpdateHelper) {
        super(1);
        this.owner = inAppUpdateHelper;
    }

    @Override
    public Object invoke(Object object) {
        try {
            da.a_2 installState = (da.a_2) object;

            final InAppUpdateHelper owner = this.owner;

            // Before any flow has started, status 11 only shows a completion toast.
            if (owner.state == 0) {

                if (installState.b == 11)
                    Toast.makeText(owner.activity, "Update Download Completed!", Toast.LENGTH_SHORT).show();

            } else if (owner.state == 1 && installState.a == 3) {
                owner.manager.a(installState, 1, owner.activity, owner.timeoutMillis);
                owner.state = 1;
            }

            return md.h_2.a;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
