/*
 * A coroutine body that collects the view model's friends flow, with itself as both the collector
 * and the continuation. Each emitted list is copied into the adapter's list c, and the whole
 * adapter is redrawn.
 */
package handlers;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ble.ClickScriptEditor;
import co.elvotor.app.tabs.friend.FriendListFG;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Runs while the friend list's view lives: every new friend list from the view model replaces the
 * adapter's rows.
 */
public final class ListCollector extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>, FlowCollector {
    public final FriendListFG fragment;
    public final ClickScriptEditor adapter;
    public int label;

    public ListCollector(FriendListFG fragment, ClickScriptEditor adapter, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance, so label begins at 0.
        return new ListCollector(this.fragment, this.adapter, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ListCollector) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // label is set to 1 before collecting, so a resumed call takes the else branch and
            // just finishes.
            this.label = 1;
            if (this.fragment.getViewModel().friends.flow.collect(this, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        List rows = this.adapter.c;
        // Clearing first makes each emission replace the rows: a list of 4 after one of 6 leaves
        // 4.
        rows.clear();
        rows.addAll((List) value);
        this.adapter.notifyDataSetChanged();
        return kotlin.Unit.INSTANCE;
    }
}
