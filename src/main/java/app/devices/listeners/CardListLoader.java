/*
 * A one-step state machine: invoke builds a fresh copy through create and starts it, and
 * invokeSuspend calls loadCardList once. The int label records whether that call has already
 * begun, so the resume after a suspension goes straight to the end.
 */
package app.devices.listeners;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine body that runs SesameKeyboardCards.loadCardList (CardListLoader.kt) for one device and one kind of entry:
 * it suspends while the list is read and ends when it is shown.
 */
public final class CardListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SesameKeyboardCards fragment;
    public final String deviceId;
    public final String cardType;
    private int label;

    public CardListLoader(SesameKeyboardCards fragment, String deviceId, String cardType, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.deviceId = deviceId;
        this.cardType = cardType;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CardListLoader(this.fragment, this.deviceId, this.cardType, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per invoke, so two launches never share label.
        return ((CardListLoader) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call, so if loadCardList suspends, the later resume takes the else
            // branch instead of calling it again.
            this.label = 1;
            Object done = CardListLoaderKt.loadCardList(this.fragment, this.deviceId, this.cardType, this);
            // The suspended marker is passed up, and invokeSuspend is called again with
            // loadCardList's outcome.
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        } else {
            // A failure from loadCardList is rethrown here; a success ends with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
