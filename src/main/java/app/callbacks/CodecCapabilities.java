/*
 * Provides two shared, stateless instances that rank codecs by name and read a summary from a
 * Database.
 */
package app.callbacks;

import androidx.arch.core.util.Function;

import codec.CodecRanking;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Util;

import database.Database;

public final class CodecCapabilities implements Function, CodecRanking.Scorer {

    public static final CodecCapabilities instance = new CodecCapabilities();
    public static final CodecCapabilities fallback = new CodecCapabilities();

    @Override
    public int score(Object codecInfo) {
        MediaCodecInfo codecInformation = (MediaCodecInfo) codecInfo;
        String codecName = codecInformation.name;
        // Scores 1 for software codecs whose names start with OMX.google or c2.android, e.g.
        // "c2.android.aac.decoder". Scores -1 for OMX.MTK.AUDIO.DECODER.RAW below API 26, and 0
        // for every other codec.
        return !codecName.startsWith("OMX.google") && !codecName.startsWith("c2.android")
                ? Util.SDK_INT < 26 && codecName.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0
                : 1;
    }

    @Override
    public Object apply(Object databaseAccess) {
        // Throws ClassCastException if the argument is not a Database.
        return ((Database)databaseAccess).getSummary();

    }
}
