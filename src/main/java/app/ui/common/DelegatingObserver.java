/*
 * Wraps one Kotlin Function1 so it can be registered as an androidx Observer, and onChanged passes
 * each delivered value straight to the delegate's invoke. The int kind is fixed in the constructor
 * and only picks which callback interface the delegate is cast to in each of the four methods, so
 * the branches differ only in that cast. As a FunctionAdapter the class exposes the wrapped
 * function through getFunctionDelegate. equals and hashCode both depend on that function alone, so
 * a second wrapper around the same callback matches the first.
 */
package app.ui.common;

import androidx.lifecycle.Observer;

import app.items.ItemChangeCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import X5.e_2;

import app.callbacks.DataChangeCallback;

import app.ble.SettingChangeCallback;

import app.colorpicker.DeviceActionHandler;

import app.friend.FriendChangeCallback;

/**
 * 把 {@link Observer} 收到的数据变化按 kind 转发给内部持有的回调；
 * {@link #equals(Object)} 与 {@link #hashCode()} 以该回调为准，用于判断注册 / 去重。
 */
public final class DelegatingObserver implements Observer, FunctionAdapter {

    /** 实际处理数据变化的回调。 */
    public final Function1 delegate;

    /**
     * The delegate is not checked against kind here. A wrong type fails with ClassCastException
     * only when onChanged, getFunctionDelegate, equals or hashCode first casts it.
     */
    public DelegatingObserver(int kind, Function1 function) {
        this.kind= kind;
        // The function is stored as given, with no null check, so a null delegate only fails
        // later, when the first cast result is used.
        delegate = function;
    }

    /**
     * Fixed at construction, so one instance always takes the same branch in onChanged,
     * getFunctionDelegate, equals and hashCode.
     */
    public final int kind;

    /**
     * 将数据变化通知转发给内部的 delegate。
     *
     * @param data 变化后的数据
     */
    @Override
    public final void onChanged(Object data) {
        // Every kind just calls invoke(data) on the delegate, and kinds 1 and 2 are identical.
        switch (this.kind) {
            case 0:
            ChangeCallback changeCallback = (ChangeCallback) this.delegate;
            changeCallback.invoke(data);
            break;
        case 1:
            SettingChangeCallback settingCallback = (SettingChangeCallback) this.delegate;
            settingCallback.invoke(data);
            break;
        case 2:
            SettingChangeCallback settingCallback2 = (SettingChangeCallback) this.delegate;
            settingCallback2.invoke(data);
            break;
        case 3:
            FriendChangeCallback friendCallback = (FriendChangeCallback) this.delegate;
            friendCallback.invoke(data);
            break;
        case 4:
            DeviceActionHandler actionHandler = (DeviceActionHandler) this.delegate;
            actionHandler.invoke(data);
            break;
        case 5:
            e_2 observerFunction = (e_2) this.delegate;
            observerFunction.invoke(data);
            break;
        case 6:
            ItemChangeCallback itemCallback = (ItemChangeCallback) this.delegate;
            itemCallback.invoke(data);
            break;
        // Reached by every kind outside 0 to 6, for example 7 or -1, which all treat the delegate
        // as a DataChangeCallback.
        default:
            DataChangeCallback dataCallback = (DataChangeCallback) this.delegate;
            dataCallback.invoke(data);
            break;
    }
    }

    /**
     * 返回内部持有的 delegate，供 FunctionAdapter 接口使用。
     */
    @Override
    public final Function1 getFunctionDelegate() {
        // Every branch returns the delegate object itself, and the cast only checks its type.
        // equals on another wrapper reads this value and compares it with its own delegate.
        switch (this.kind) {
            case 0:
            return (ChangeCallback) delegate;
        case 1:
            return (SettingChangeCallback) delegate;
        case 2:
            return (SettingChangeCallback) delegate;
        case 3:
            return (FriendChangeCallback) delegate;
        case 4:
            return (DeviceActionHandler) delegate;
        case 5:
            return (e_2) delegate;
        case 6:
            return (ItemChangeCallback) delegate;
        default:
            return (DataChangeCallback) delegate;
    }
    }

    /**
     * 仅当对方同样是 {@link Observer} 与 FunctionAdapter，且持有相同的回调时才相等。
     */
    @Override
    public final boolean equals(Object other) {
        // kind is not compared. Any Observer that is also a FunctionAdapter and whose
        // getFunctionDelegate() equals this delegate counts as equal, even one of another kind.
        switch (this.kind) {
            case 0:
            // Both interface checks must pass before the cast to FunctionAdapter. Anything that
            // fails either one, null included, gives false.
            if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                // Relies on the callback's own equals, so if the callback type does not override
                // it, only the very same callback instance matches.
                return ((ChangeCallback) delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        case 1:
            if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                return ((SettingChangeCallback) delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        case 2:
            if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                return ((SettingChangeCallback) delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        case 3:
            if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                return ((FriendChangeCallback) delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        case 4:
            if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                return ((DeviceActionHandler) delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        case 5:
            if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                return ((e_2) delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        case 6:
            if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                return ((ItemChangeCallback) delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        default:
            if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                return ((DataChangeCallback) delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
    }
    }

    /**
     * 与回调的 hashCode 一致。
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
            // Depends only on delegate, just as equals does, so wrappers that are equal also get
            // the same hash and behave consistently in hash-based sets.
            return ((ChangeCallback) delegate).hashCode();
        case 1:
            return ((SettingChangeCallback) delegate).hashCode();
        case 2:
            return ((SettingChangeCallback) delegate).hashCode();
        case 3:
            return ((FriendChangeCallback) delegate).hashCode();
        case 4:
            return ((DeviceActionHandler) delegate).hashCode();
        case 5:
            return ((e_2) delegate).hashCode();
        case 6:
            return ((ItemChangeCallback) delegate).hashCode();
        default:
            return ((DataChangeCallback) delegate).hashCode();
    }
    }
}
