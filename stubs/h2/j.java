// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package h2;

/**
 * Where events go: a backend by name, at a priority.
 */
public final class j {
    public final String backendName;
    public final int priority;

    public j(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
