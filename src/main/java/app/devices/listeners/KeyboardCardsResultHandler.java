/*
 * Callback that turns the outcome of a card operation into a UI change on the cards screen, with
 * kind choosing which change. Each branch reads the e field of its i_2 argument and, when that is
 * not an h_2, casts it to CHResultState and posts a KeyboardCardsUpdateTask of a fixed kind. Every
 * branch returns Unit.INSTANCE, whether or not it posted.
 */
package app.devices.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards;
import co.elvotor.server.CHResultState;
import y5.h_2;
import y5.i_2;
import kotlin.Unit;

/**
 * Maps an i_2 result onto a KeyboardCardsUpdateTask that is posted to the view, so the change runs
 * on the UI thread. A payload that is an h_2 posts nothing and still returns Unit.INSTANCE.
 */
public final class KeyboardCardsResultHandler implements Function1 {
    public final int kind;
    public final SesameKeyboardCards cards;
    public final View view;

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                Object v2 = ((i_2) p).e;
                if (!(v2 instanceof h_2)) {
                    // The result data is narrowed to a byte before the test, so 0 posts task kind
                    // 3 and any other value posts kind 4; 256 also narrows to 0 and posts kind 3.
                    byte by = ((Number) ((CHResultState) v2).getData()).byteValue();
                    View view = this.view;
                    SesameKeyboardCards cards = this.cards;
                    if (by == 0) {
                        view.post(new KeyboardCardsUpdateTask(cards, 3));
                    } else {
                        view.post(new KeyboardCardsUpdateTask(cards, 4));
                    }
                }
                return Unit.INSTANCE;
            }
            // Kind 1 ignores the result's data and posts task kind 1 on any non-h_2 outcome.
            case 1: {
                Object p2 = ((i_2) p).e;
                if (!(p2 instanceof h_2)) {
                    CHResultState it = (CHResultState) p2;
                    KeyboardCardsUpdateTask onCancelTask = new KeyboardCardsUpdateTask(this.cards, 1);
                    this.view.post(onCancelTask);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here and posts task kind 0.
            default: {
                Object p2 = ((i_2) p).e;
                if (!(p2 instanceof h_2)) {
                    CHResultState it = (CHResultState) p2;
                    KeyboardCardsUpdateTask onCancelTask = new KeyboardCardsUpdateTask(this.cards, 0);
                    this.view.post(onCancelTask);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind is not range-checked; the argument order is kind, view, cards screen.
     */
    public KeyboardCardsResultHandler(int i, View view, SesameKeyboardCards sesameKeyboardCards) {
        this.kind = i;
        this.cards = sesameKeyboardCards;
        this.view = view;
    }
}
