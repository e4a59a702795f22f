package app.devices.listeners;

import E5.c_2;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode;

public final class PassCodeContinuation extends c_2 {
    public PassCodeContinuation(SesameKeyboardPassCode sesameKeyboardPassCode, c_2 continuation) {
        super(continuation);
        this.screen = sesameKeyboardPassCode;
    }

    public final SesameKeyboardPassCode screen;
    public Object result;
    public String object;
    public M5.t_2 pending;
    public M5.s counter;
    public SesameKeyboardPassCode pendingNext;
    public int step;
    public String cards;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.step |= Integer.MIN_VALUE;
        return SesameKeyboardPassCode.updatePassCode(this.screen, null, null, this);
    }
}
