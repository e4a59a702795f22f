/*
 * Holds a name and a Request context. send looks up the SDK's uploader on every call and enqueues
 * the raw event bytes under that context.
 */
package sheet;

import upload.Request;
import upload.SdkHolder;

/**
 * A transport of events to one backend: send() queues an event for upload under its context.
 */
public final class ActionSheet {
    public final String name;
    public final Object context;

    public ActionSheet(final String name, final Request context) {
        this.name = name;
        // The field is typed Object, but only a Request can come in here, so the cast in send
        // holds.
        this.context = context;
    }

    public void send(final byte[] event) {
        SdkHolder.instance().uploader.enqueue((Request) this.context, event);
    }
}
