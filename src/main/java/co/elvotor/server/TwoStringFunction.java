/*
 * Carries two strings and a callback as a Function1. Kind 0 calls CHLoginAPIManager.handleTexts,
 * and kinds 1 to 4 call CHAccountManager's handleTexts, processTexts, consumeTexts and
 * acceptTexts. Any other kind calls CHAccountManager.receiveTexts.
 */
package co.elvotor.server;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.open.CHAccountManager;

public final class TwoStringFunction implements Function1 {

    public final int kind;
    public final String first;
    public final String second;
    public final Function1 callback;

    /**
     * The kind comes last in the constructor, after both strings and the callback.
     */
    public TwoStringFunction(String first, String second, Function1 callback, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both strings always reach the handler in their stored order, first then second. Because
        // each case casts, the argument's type depends on kind: kind 0 given a CHAccountManager
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                CHLoginAPIManager cHLoginAPIManager = (CHLoginAPIManager) obj;
                return CHLoginAPIManager.handleTexts(this.first, this.second, this.callback, cHLoginAPIManager);
            case 1:
                CHAccountManager cHAccountManager = (CHAccountManager) obj;
                return CHAccountManager.handleTexts(this.first, this.second, this.callback, cHAccountManager);
            case 2:
                CHAccountManager cHAccountManager2 = (CHAccountManager) obj;
                return CHAccountManager.processTexts(this.first, this.second, this.callback, cHAccountManager2);
            case 3:
                CHAccountManager cHAccountManager3 = (CHAccountManager) obj;
                return CHAccountManager.consumeTexts(this.first, this.second, this.callback, cHAccountManager3);
            case 4:
                CHAccountManager cHAccountManager4 = (CHAccountManager) obj;
                return CHAccountManager.acceptTexts(this.first, this.second, this.callback, cHAccountManager4);
            default:
                CHAccountManager cHAccountManager5 = (CHAccountManager) obj;
                return CHAccountManager.receiveTexts(this.first, this.second, this.callback, cHAccountManager5);
        }
    }
}
