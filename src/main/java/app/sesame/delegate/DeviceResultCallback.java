/*
 * Moves the device view model's results onto the main thread. invoke posts the result and returns
 * at once, and deliver runs later on the main looper. Kind 0 replaces the device list. Kind 1
 * removes the device on success and always passes the result on to the screen's callback.
 */
package app.sesame.delegate;

import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.device.info.DeviceInfoHelper;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDevices;
import kotlin.jvm.functions.Function1;
import y5.i_2;

/**
 * The device view model's results, on the main thread: kind 0 the devices of the stored keys
 * (shown in the order the user dragged them to), kind 1 a reset or key drop (the device leaves
 * the list and the screen's callback is told).
 */
public final class DeviceResultCallback implements Function1 {
    public final DeviceViewModel viewModel;
    public final CHDevices device;
    public final Function1 callback;
    public final int kind;

    public DeviceResultCallback(DeviceViewModel viewModel, CHDevices device, Function1 callback, int kind) {
        this.viewModel = viewModel;
        this.device = device;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        // A new Handler is made per call; posting it makes deliver run on the main thread even
        // when the result arrives on another thread.
        new Handler(Looper.getMainLooper()).post(() -> deliver(result));
        return Unit.INSTANCE;
    }

    private void deliver(Object result) {
        Object value = ((i_2) result).e;
        // A null from i_2.a counts as success.
        boolean ok = i_2.a(value) == null;
        if (this.kind == 0) {
            if (ok) {
                // The data is copied, so sorting never reorders the result's own list.
                List<CHDevices> found = new ArrayList<>((List<CHDevices>) ((CHResultState) value).getData());
                // Higher rank comes first, so ranks 3, 1, 2 come out as 3, 2, 1. Devices with
                // equal ranks keep their incoming order, because Collections.sort is stable.
                Collections.sort(found, Comparator.comparingInt(DeviceInfoHelper::getRank).reversed());
                ArrayList<CHDevices> list = this.viewModel.devices.getValue();
                // The same list object is cleared and refilled, then set again so that observers
                // are notified.
                list.clear();
                list.addAll(found);
                this.viewModel.devices.setValue(list);
            }
            // A failed kind 0 leaves the current list untouched.
            return;
        }
        if (ok) {
            this.viewModel.removeDevice(this.device);
        }
        // The callback gets the result whether or not it succeeded.
        this.callback.invoke(result);
    }
}
