// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package n2;

import android.content.Context;

/**
 * Uploads the stored events of a transport context: a(context, attempt) uploads them (this app has
 * no transport backend, so an upload only drops the events too old to send), and when offline the
 * upload is scheduled again through d.
 */
public final class g_2 {
    public final Context a;
    public final o2.d_2 c;
    public final i_2 d;
    public final p2.c_2 f;

    public g_2(Context context, o2.d_2 eventStore, i_2 scheduler, p2.c_2 guard) {
        this.a = context;
        this.c = eventStore;
        this.d = scheduler;
        this.f = guard;
    }

    public void a(h2.j context, int attempt) {
        this.f.p(new e_2(this, context, attempt, 1));
    }
}
