package com.jalvotia.hdvideoplayer.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import model.VideoItem;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the two player test classes: short real media files in the app's cache folder, the
 * list JSON the way the lists write it, and a wait that runs the main looper while the player's own
 * threads work.
 */
final class PlayerTestFiles {
    private PlayerTestFiles() {
    }

    /** count silent WAV files of ms each, as VideoItems serialised by Gson like the lists do. */
    static String listJson(int count, int ms) {
        ArrayList<VideoItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // File names repeat on each call, so a later call rewrites clip0..clipN with its own
            // length.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip" + i + ".wav");
            writeWav(f, ms);
            list.add(new VideoItem(f.getAbsolutePath(), i, "clip" + i, "00:00", "", "1 KB", "0"));
        }
        return new Gson().toJson(list);
    }

    static String playingPath(ExoPlayer player) {
        // The test compares this against the absolute path listJson wrote, so the uri string must
        // be that bare path.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** Runs the main looper in 10 ms steps (the player's threads run meanwhile) until done holds. */
    static void runUntil(BooleanSupplier done) {
        // This allows at most 2000 steps, which is 20 s of looper time. The 2 ms sleep gives the
        // player's own threads real time to work between steps.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    static void writeWav(File f, int ms) {
        int rate = 8000;
        // 16-bit mono at 8000 Hz uses 2 bytes per sample. For example, 300 ms gives 2400 samples,
        // which is 4800 bytes. All-zero 16-bit PCM samples are silence. rate * ms stays within int
        // for clips up to about 268 s.
        int dataSize = rate * ms / 1000 * 2;
        byte[] b = new byte[44 + dataSize];
        put(b, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: 44 + dataSize - 8.
        le(b, 4, 36 + dataSize, 4);
        put(b, 8, "WAVEfmt ");
        // These are the WAV fmt fields: chunk size 16, PCM format 1, 1 channel, the sample rate,
        // byte rate rate * 2, block align 2, and 16 bits per sample.
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);
        le(b, 22, 1, 2);
        le(b, 24, rate, 4);
        le(b, 28, rate * 2, 4);
        le(b, 32, 2, 2);
        le(b, 34, 16, 2);
        put(b, 36, "data");
        le(b, 40, dataSize, 4);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            // Each char becomes one byte, so only ASCII tags fit.
            b[at + i] = (byte) s.charAt(i);
        }
    }

    /**
     * The value is written little-endian, low byte first. For example, v = 16000 (0x3E80) with n =
     * 4 writes 0x80, 0x3E, 0, 0.
     */
    private static void le(byte[] b, int at, int v, int n) {
        for (int i = 0; i < n; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
