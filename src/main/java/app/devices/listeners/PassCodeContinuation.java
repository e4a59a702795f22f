/*
 * Keeps the suspended state of the pass code screen's updatePassCode between suspension points:
 * its fields hold the saved locals and the step label across resumes. invokeSuspend stores the
 * resumed value and re-enters updatePassCode with this object as its continuation.
 */
package app.devices.listeners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode;

public final class PassCodeContinuation extends ContinuationImpl {
    public PassCodeContinuation(SesameKeyboardPassCode sesameKeyboardPassCode, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.screen = sesameKeyboardPassCode;
    }

    public final SesameKeyboardPassCode screen;
    public Object result;
    public String object;
    public Ref.ShortRef pending;
    public Ref.ObjectRef counter;
    public SesameKeyboardPassCode pendingNext;
    public int step;
    public String cards;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention that marks the re-entered
        // suspend function as being resumed with this continuation.
        this.step |= Integer.MIN_VALUE;
        return SesameKeyboardPassCode.updatePassCode(this.screen, null, null, this);
    }
}
