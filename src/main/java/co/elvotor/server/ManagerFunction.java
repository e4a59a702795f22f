/*
 * Binds a value and a callback into a Function1 that takes a CHLoginAPIManager: kind 0 calls
 * handleValue and any other kind calls processValue.
 */
package co.elvotor.server;

import kotlin.jvm.functions.Function1;

public final class ManagerFunction implements Function1 {

    public final int kind;
    public final Object value;
    public final Function1 callback;

    /**
     * Parameters arrive as kind, callback, value. The cast in invoke runs before the switch, so
     * every kind needs a CHLoginAPIManager.
     */
    public ManagerFunction(int kind,Function1 callback, Object value) {

        this.kind = kind;
        this.value = value;
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object obj) {
        CHLoginAPIManager cHLoginAPIManager = (CHLoginAPIManager) obj;
        switch (this.kind) {
            case 0:
                return CHLoginAPIManager.handleValue(this.value, this.callback, cHLoginAPIManager);
            default:
                return CHLoginAPIManager.processValue(this.value, this.callback, cHLoginAPIManager);
        }
    }

}
