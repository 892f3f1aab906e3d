// Stand-in for the listener type of the SDK listener fan-out in ResultDispatchTask kind 3 (each registered
// listener is the key of a map entry and gets the result).
package app.events;

public interface ResultListener {
    void onResult(ResultEvent result);
}
