/*
 * Events queue in memory per backendName in one shared Uploader, and upload only removes and
 * counts them.
 */
package upload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the analytics transport runtime: events wait in memory per transport context, and
 * an upload hands them to no server; it takes them off the queue as sent.
 */
public final class SdkHolder {
    private static SdkHolder instance;
    public final Uploader uploader = new Uploader();

    public static synchronized SdkHolder instance() {
        if (instance == null) instance = new SdkHolder();
        return instance;
    }

    /** Keeps the events waiting for each context, and uploads them. */
    public static final class Uploader {
        private final HashMap<String, List<byte[]>> pending = new HashMap<>();

        public synchronized void enqueue(final Request context, final byte[] event) {
            List<byte[]> events = this.pending.get(context.backendName);
            if (events == null) {
                events = new ArrayList<>();
                this.pending.put(context.backendName, events);
            }
            events.add(event);
        }

        /** Uploads the context's waiting events and gives how many went. */
        public synchronized int upload(final Request context, final int attemptNumber) {
            final List<byte[]> events = this.pending.remove(context.backendName);
            return events == null ? 0 : events.size();
        }
    }
}
