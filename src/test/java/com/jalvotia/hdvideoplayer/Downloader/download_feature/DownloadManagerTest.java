/*
 * Runs the DownloadManager service under Robolectric against LinksServer, which serves fixed byte
 * arrays at local URLs. Each test fills the persisted queue through VideoDownloadBuilder (add,
 * then save), puts the top item's fields into an intent and starts the service. The service then
 * works on its own, so the test polls with waitFor until the queue is empty or the service has
 * stopped itself. Only after that does it check the files in the app's Downloads folder, the queue
 * and the download history. The queue and the service's static listeners are reset before each
 * test.
 */
package com.jalvotia.hdvideoplayer.Downloader.download_feature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HomeScreen.waitFor;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import app.storage.DownloadHistory;
import app.storage.VideoDownloadBuilder;
import app.video.task.DownloadInfo;
import linksserver.LinksServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DownloadManager service downloads the queue from a local server, resuming a part already on disk. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /** The queue is one object per process; each test starts as a fresh process. */
    @Before
    public void emptyQueue() {
        VideoDownloadBuilder.load(RuntimeEnvironment.getApplication()).downloads.clear();
        // The listeners are static fields on the service class and outlive a test, so they are
        // cleared to keep callbacks set by an earlier test from firing.
        DownloadManager.downloadListener = null;
        DownloadManager.queueListener = null;
    }

    /**
     * Builds content that can be checked: byte i is (i*seed+1) cut to 8 bits, so seed 3 gives 1,
     * 4, 7, … and wraps to 0 at i=85. The two files use different seeds, so a mix-up between them
     * would fail the byte comparisons.
     */
    static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (i * seed + 1);
        }
        return b;
    }

    @Test
    public void queueIsDownloadedAndAPartResumes() throws Exception {
        // The port comes back inside each URL that serve returns, so the test never writes a port
        // by hand.
        LinksServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        byte[] first = bytes(300000, 3);
        byte[] second = bytes(70000, 5);
        String firstUrl = LinksServer.serve("/dl/first.mp4", first, "video/mp4");
        String secondUrl = LinksServer.serve("/dl/second.webm", second, "video/webm");
        // The target folder is the public Downloads directory plus the app_download subfolder, and
        // it is created now so that a partial file can be placed in it before the service runs.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + app.getString(R.string.app_download));
        dir.mkdirs();
        // A part of the first file is on disk already, written as zeros: a resumed download keeps it.
        File firstFile = new File(dir, "first.mp4");
        // The 100000 zero bytes differ from the served content, which starts 1, 4, 7. If the
        // service refetched from offset 0, the first 100000 bytes of the file would no longer be
        // zero.
        try (FileOutputStream out = new FileOutputStream(firstFile)) {
            out.write(new byte[100000]);
        }

        VideoDownloadBuilder queue = VideoDownloadBuilder.load(app);
        // The first item carries its full length as the string "300000". The second item passes
        // null instead, so that download runs without a known size.
        queue.add("300000", "mp4", firstUrl, "first", "http://127.0.0.1/page1", false, "127.0.0.1");
        queue.add(null, "webm", secondUrl, "second", "http://127.0.0.1/page2", false, "127.0.0.1");
        queue.save(app);
        DownloadInfo top = VideoDownloadBuilder.load(app).getTop();
        // The application's prepared downloadIntent is filled with the top item's fields, under
        // the same extra keys that the second test uses.
        Intent intent = MyApplication.instance.downloadIntent;
        intent.putExtra("link", top.link);
        intent.putExtra("name", top.name);
        intent.putExtra("type", top.type);
        intent.putExtra("size", top.size);
        intent.putExtra("page", top.page);
        intent.putExtra("chunked", top.chunked);
        intent.putExtra("website", top.website);
        // Starts the service with flags 0 and start id 1, as the system would for a first start.
        Robolectric.buildService(DownloadManager.class, intent).create().startCommand(0, 1);

        assertTrue(waitFor(() -> VideoDownloadBuilder.load(app).getTop() == null));
        byte[] got = Files.readAllBytes(firstFile.toPath());
        // The file's length is 300000, and its first 100000 bytes are still the zeros written
        // above. Those bytes came from disk and were not downloaded, and the bytes after them
        // match the source from offset 100000 on.
        assertEquals(first.length, got.length);
        assertArrayEquals(new byte[100000], Arrays.copyOf(got, 100000));
        assertArrayEquals(Arrays.copyOfRange(first, 100000, first.length), Arrays.copyOfRange(got, 100000, got.length));
        // The next queued item followed on its own, with no size given.
        assertArrayEquals(second, Files.readAllBytes(new File(dir, "second.webm").toPath()));
        // History is read newest first, so second.webm, which finished last, is at index 0.
        assertEquals(Arrays.asList("second.webm", "first.mp4"), DownloadHistory.load(app).entries.subList(0, 2));
    }

    /** A link the server doesn't have: the download stops, the item stays queued and nothing is written. */
    @Test
    public void missingLinkStaysQueued() throws Exception {
        LinksServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // The path is never served, so the request finds nothing at that URL.
        String url = LinksServer.baseUrl() + "dl/none.mp4";
        VideoDownloadBuilder queue = VideoDownloadBuilder.load(app);
        queue.add("1000", "mp4", url, "none", null, false, null);
        queue.save(app);
        // Unlike the first test, this intent is built from scratch, so it carries no page, chunked
        // or website extras.
        Intent intent = new Intent(app, DownloadManager.class);
        intent.putExtra("link", url);
        intent.putExtra("name", "none");
        intent.putExtra("type", "mp4");
        intent.putExtra("size", "1000");
        // get() hands back the service instance, so its shadow can report whether it stopped
        // itself.
        DownloadManager service = Robolectric.buildService(DownloadManager.class, intent).create().startCommand(0, 1).get();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/"
                + app.getString(R.string.app_download)), "none.mp4");
        assertTrue(waitFor(() -> shadowOf(service).isStoppedBySelf()));
        // The failed item is still at the top of the reloaded queue, with the same link.
        assertEquals(url, VideoDownloadBuilder.load(app).getTop().link);
        assertTrue(!file.exists() || file.length() == 0);
    }
}
