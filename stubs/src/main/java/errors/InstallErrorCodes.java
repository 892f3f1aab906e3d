// Stand-in for Play Core's install error-code tables (com.google.android.play.core.install.model.zza, whose
// maps are private in the served app-update): messages and documentation anchors by error code. They are
// left empty, so InstallException's message carries only the code.
package errors;

import java.util.HashMap;
import java.util.Map;

public final class InstallErrorCodes {
    public static final Map<Integer, String> messages = new HashMap<>();
    public static final Map<Integer, String> anchors = new HashMap<>();
}
