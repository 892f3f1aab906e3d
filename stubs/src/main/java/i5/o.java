// Stand-in for ExoPlayer's AudioRendererEventListener (obfuscated i5.o: U = onAudioInputFormatChanged(Format),
// Z = onAudioInputFormatChanged(Format, DecoderReuseEvaluation), o = onAudioCodecError) and its EventDispatcher
// a_2, whose listener b the merged dispatch tasks read; the served EventDispatcher keeps it private.
package i5;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface o {
    default void U(Format format) {
    }

    default void Z(Format format, DecoderReuseEvaluation reuseEvaluation) {
    }

    default void o(Exception error) {
    }

    final class a_2 {
        public final o b;

        public a_2(o listener) {
            this.b = listener;
        }
    }
}
