/*
 * prepare only sets prepared to true, and calling it again changes nothing.
 */
package analytics;

/**
 * The owner of the analytics measurement's upload: prepare() makes sure it is set up before its
 * limits are read.
 */
public final class EventHost {
    public boolean prepared;

    public void prepare() {
        this.prepared = true;
    }
}
