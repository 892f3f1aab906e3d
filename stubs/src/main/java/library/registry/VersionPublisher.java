// Stand-in for Firebase platform-info's UserAgentPublisher: getVersionString = getUserAgent.
package library.registry;

public interface VersionPublisher {
    String getVersionString();
}
