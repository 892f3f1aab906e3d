// Stand-in for ExoPlayer's MediaCodecUtil.ScoreProvider (private in the served MediaCodecUtil): score gives a
// codec's rank, higher first.
package codec;

public final class CodecRanking {
    public interface Scorer {
        int score(Object codecInfo);
    }
}
