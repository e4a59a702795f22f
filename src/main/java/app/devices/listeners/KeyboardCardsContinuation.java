/*
 * Keeps the suspended state of the cards screen's updateCard between suspension points: its fields
 * hold the saved locals and the step label across resumes. invokeSuspend stores the resumed value
 * and re-enters updateCard with this object as its continuation.
 */
package app.devices.listeners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards;

public final class KeyboardCardsContinuation extends ContinuationImpl {
    public final SesameKeyboardCards outer;
    public Ref.ShortRef pending;
    public Ref.ObjectRef counter;
    public int index;
    public SesameKeyboardCards pendingNext;
    public Object result;
    public int step;
    public String cards;
    public String object;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label follows the Kotlin coroutine convention that marks the
        // re-entered suspend function as being resumed with this continuation.
        this.step |= Integer.MIN_VALUE;
        return SesameKeyboardCards.updateCard(this.outer, null, null, this);
    }

    public KeyboardCardsContinuation(SesameKeyboardCards sesameKeyboardCards, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = sesameKeyboardCards;
    }
}
