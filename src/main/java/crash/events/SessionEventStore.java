/*
 * Stores per-session event records as numbered files, and lists, writes and deletes report files
 * through a FileStore. writeEvent encodes an event to JSON, writes it under a counter-based name,
 * then trims the session's complete events to the configured maximum. The counter is shared by all
 * sessions of one store instance, and readFile and writeFile handle file text as UTF-8.
 */
package crash.events;

import android.util.Log;

import app.util.Strings;

import json.JsonEncoder;

import report.CrashReport;

import serialization.ReportJson;

import settings.ReportSettings;
import settings.ReportSettingsController;

import sorting.FileComparators;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public class SessionEventStore {

    public final FileStore fileStore;
    public static final Charset UTF_8_CHARSET;
    /**
     * Five letters of "event" plus ten counter digits; EventFileComparator compares only this
     * prefix.
     */
    public static final int EVENT_NAME_LENGTH = 15;
    public static final Comparator<? super File> FILE_COMPARATOR = FileComparators.reportOrder;
    public static final FilenameFilter EVENT_FILE_FILTER = EventFileFilter.INSTANCE;
    public static final ReportJson ENCODER_HOLDER = new ReportJson();

    static {
        UTF_8_CHARSET = Charset.forName("UTF-8");
    }


    public final ReportSettings settingsProvider;

    /**
     * Starts at 0 for each new store, so numbering restarts per instance; getAndIncrement keeps
     * numbers distinct across threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public SessionEventStore(
            FileStore fileStore,
            ReportSettings reportSettings) {
        this.fileStore = fileStore;
        this.settingsProvider = reportSettings;
    }

    /**
     * Session directory names in descending string order.
     */
    public SortedSet<String> listSessionIds() {
        return new TreeSet<>(FileStore.toList(fileStore.sessionsDir.list())).descendingSet();
    }

    public static String readFile(File file) throws IOException {
        final byte[] buffer = new byte[8192];
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            int n;
            // read returns -1 at end of file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                bos.write(buffer, 0, n);
            }
            return new String(bos.toByteArray(), UTF_8_CHARSET);
        }
    }

    public static void writeFile(File file, String data) throws IOException {
        try (OutputStreamWriter bos = new OutputStreamWriter(new FileOutputStream(file), UTF_8_CHARSET)) {
            bos.write(data);
        }
    }

    public void writeEvent(CrashReport.Session.Event event, String sessionId, boolean isUnResumable) {
        final int maxEvents = ((ReportSettingsController) settingsProvider).getSettings().session.maxEvents;
        final JsonEncoder encoder = (JsonEncoder) ReportJson.encoder;
        final StringWriter writer = new StringWriter();
        try {
            encoder.encode(event, writer);
        } catch (IOException ignored) {
            // Encoding errors are ignored; whatever was written so far is stored.
        }
        final String eventString = writer.toString();

        final int eventNumber = eventCounter.getAndIncrement();
        // For counter 42 this gives "event0000000042", or "event0000000042_" when unresumable; the
        // underscore keeps the file out of CompleteEventFilter and so out of the trimming below.
        final String eventFileName = Strings.concat("event", String.format(Locale.US, "%010d", eventNumber), isUnResumable ? "_" : "");

        try {
            final File eventFile = fileStore.getSessionFile(sessionId, eventFileName);
            writeFile(eventFile, eventString);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        // Delete the oldest complete events beyond the configured limit.
        final List<File> complete = FileStore.toList(fileStore.getSessionDir(sessionId).listFiles(CompleteEventFilter.INSTANCE));
        // Ascending counter order puts the oldest events first, so the loop deletes from the
        // oldest. With maxEvents 8 and 10 complete files, the first two are deleted.
        Collections.sort(complete, EventFileComparator.INSTANCE);

        int remaining = complete.size();
        for (final File toRemove : complete) {
            if (remaining <= maxEvents) {
                break;
            }
            FileStore.deleteFile(toRemove);
            remaining--;
        }
    }

    /**
     * Priority and secondary reports are sorted together, then open-session reports are sorted on
     * their own and appended after them.
     */
    public final List<File> listAllFiles() {
        List<File> allFiles = new ArrayList<>();

        allFiles.addAll(fileStore.getPriorityReports());
        allFiles.addAll(fileStore.getSecondaryReports());

        Collections.sort(allFiles, FILE_COMPARATOR);

        List<File> openSessions = fileStore.getOpenSessionReports();
        Collections.sort(openSessions, FILE_COMPARATOR);
        allFiles.addAll(openSessions);

        return allFiles;
    }

    public final void deleteFiles(List<File> files) {
        for (File f : files) {
            // The boolean result of delete is ignored, so a failed delete is not reported.
            f.delete();
        }
    }
}
