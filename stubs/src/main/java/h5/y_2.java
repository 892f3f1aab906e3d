// Stand-in for the ExoPlayer AnalyticsListener callback (obfuscated h5.y_2, EventTime = a_2) that the
// merged event DrmComponentFactory calls as n0(): the code passes it no arguments, so no
// served AnalyticsListener method fits the call.
package h5;

public interface y_2 {
    void n0();

    final class a_2 {
    }
}
