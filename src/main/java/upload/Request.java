/*
 * Value object for an upload target: two requests are equal when backend name, extras content and
 * priority all match, and hashCode uses the same fields.
 */
package upload;

import transport.UploadPriority;

import java.util.Arrays;
import java.util.Objects;

/**
 * Where and how events are uploaded: the backend's name, its extras and the priority.
 */
public final class Request {
    public final String backendName;
    public final byte[] extras;
    public final UploadPriority priority;

    public Request(final String backendName, final byte[] extras, final UploadPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** The same backend and extras with another priority. */
    public Request withPriority(final UploadPriority priority) {
        // The extras array is passed on, not copied, so both requests share it.
        return new Request(this.backendName, this.extras, priority);
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof Request)) return false;
        final Request o = (Request) other;
        return o.backendName.equals(this.backendName) && Arrays.equals(o.extras, this.extras) && o.priority == this.priority;
    }

    @Override
    public int hashCode() {
        // Uses the content hash of extras, so requests that are equal under Arrays.equals also
        // hash alike.
        return Objects.hash(this.backendName, Arrays.hashCode(this.extras), this.priority);
    }
}
