// Stand-in for Firebase DataTransport's TransportContext (a backend name).
package v4;

public class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
