/*
 * Value type, generated by AutoValue, that pairs a session's file, its app data and its session
 * id.
 */
package crash.report;

import cb.a0_2;

import com.google.auto.value.AutoValue;

import java.io.File;

@AutoValue
public abstract class SessionInfo {

    public abstract File getFile();

    public abstract a0_2 getAppData();

    public abstract String getSessionId();

}
