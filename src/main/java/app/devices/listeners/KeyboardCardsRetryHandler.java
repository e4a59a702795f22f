/*
 * Handles one y5.i_2 result during a data fetch for SesameKeyboardCards. A non-null Throwable from
 * y5.i_2.a is logged. For a value that is not a y5.h_2, the data is logged and stored in the
 * shared resultHolder, and a toast is shown once retryCounter has reached maxRetries. The handler
 * reads retryCounter but never changes it.
 */
package app.devices.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import logging.AppLog;
import app.toast.ToastUtil;

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards;
import co.elvotor.server.CHResultState;

public final class KeyboardCardsRetryHandler implements Function1 {
    public final Ref.ShortRef retryCounter;
    public final Ref.ObjectRef resultHolder;
    public final int maxRetries;
    public final SesameKeyboardCards fragment;

    public KeyboardCardsRetryHandler(Ref.ShortRef retryCounter, Ref.ObjectRef resultHolder, int maxRetries, SesameKeyboardCards fragment) {
        this.retryCounter = retryCounter;
        this.resultHolder = resultHolder;
        this.maxRetries = maxRetries;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        y5.i_2 resultWrapper = (y5.i_2) obj;
        Throwable error = y5.i_2.a(resultWrapper.e);
        if (error != null) {
            AppLog.debug("morgan", "获取数据失败: " + error.getMessage());
        }
        Object value = resultWrapper.e;
        if (!(value instanceof y5.h_2)) {
            CHResultState state = (CHResultState) value;
            Ref.ShortRef retryCounter = this.retryCounter;
            AppLog.debug("morgan", "重试次数: " + String.valueOf(retryCounter.element & 0xffff) + "; 数据: " + ((String) state.getData()));
            Object data = state.getData();
            this.resultHolder.element = data;
            // unsigned comparison: retry count has reached the limit
            if (Integer.compare((retryCounter.element & 0xffff) ^ Integer.MIN_VALUE, Integer.MIN_VALUE ^ this.maxRetries) >= 0) {
                ToastUtil.show(this.fragment, "获取数据失败，请重试");
            }
        }
        return Unit.INSTANCE;
    }
}
