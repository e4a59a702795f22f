// Stand-in for Google's datatransport runtime (the transport under Firebase analytics), which Maven Central does not serve.
package n2;

/**
 * The uploader's critical sections: kind 0 schedules the next attempt of an upload that could not
 * run (offline), kind 1 drops the events too old to send.
 */
public final class e_2 implements p2.b_2 {
    public final g_2 uploader;
    public final h2.j context;
    public final int attempt;
    public final int kind;

    public e_2(g_2 uploader, h2.j context, int attempt) {
        this(uploader, context, attempt, 0);
    }

    public e_2(g_2 uploader, h2.j context, int attempt, int kind) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (this.kind == 0) {
            this.uploader.d.a(this.context, this.attempt + 1, false);
        } else {
            this.uploader.c.a();
        }
        return null;
    }
}
