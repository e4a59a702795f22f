package a4;

import W3.g_2;

/**
 * A crash session's user metadata: a is the session id, b the store that writes it.
 */
public final class c_2 {
    public final String a;
    public final g_2 b;

    public c_2(String sessionId, g_2 store) {
        this.a = sessionId;
        this.b = store;
    }
}
