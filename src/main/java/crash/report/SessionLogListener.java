/*
 * Receives log messages and queues each one as a DeferredLogTask on the core's background worker,
 * stamped with the time elapsed since the session started.
 */
package crash.report;

import za.a_2;

import java.util.Objects;

public final class SessionLogListener implements a_2 {
    public final SessionController session;

    public SessionLogListener(SessionController session) {
        this.session = session;
    }

    @Override
    public final void a(String msg) {
        SessionController session = this.session;
        Objects.requireNonNull(session);
        // Elapsed time, not wall-clock time: a message logged 1500 ms after startTime carries
        // 1500.
        long uptime = System.currentTimeMillis() - session.startTime;
        CrashReportCore crashController = session.core;
        crashController.backgroundWorker.submit(new DeferredLogTask(crashController, uptime, msg));
    }
}
