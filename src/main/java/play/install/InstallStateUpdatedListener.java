package play.install;

import com.google.android.play.core.install.InstallState;

/** Listener for {@link InstallState} updates. */
public interface InstallStateUpdatedListener extends com.google.android.play.core.listener.StateUpdatedListener<InstallState> {}
