// Stand-in for the result value that the SDK listener fan-out in ResultDispatchTask kind 3 hands on.
package app.events;

public class ResultEvent {
}
