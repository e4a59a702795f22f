/*
 * Runs as a coroutine body after a drag reorder. It writes each device's list position into shared
 * preferences, then builds one user-key record per device and uploads them all through the login
 * API manager. DeviceListAdapter.onDragEnd launches it, create binds a fresh instance to the same
 * adapter, and invoke runs invokeSuspend, which does all the work in one pass. Any exception is
 * printed and swallowed, so the coroutine still completes with Unit.
 */
package app.device.list;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.device.util.AppUtils;

import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUserKey;
import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;
import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.sesame.open.device.CHDevices;

import app.device.info.DeviceInfoHelper;

import keys.KeyUploadRecord;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeviceKeyUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceListAdapter adapter;

    public DeviceKeyUploader(DeviceListAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceKeyUploader(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceKeyUploader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 0;
        AppUtils.throwOnFailure(obj);

        try {
            // Store the current list order as a negative rank per device.
            Iterator it = this.adapter.viewModel.devices.getValue().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // The counter starts at zero, so a negative value can only mean the int wrapped
                // past Integer.MAX_VALUE, which is reported as an index overflow.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                CHDevices cHDevice = (CHDevices) next;
                Intrinsics.checkNotNullParameter(cHDevice, "<this>");
                PreferenceStore.Companion.getClass();
                // The key is "ra" plus the device id and the value is minus the position, so the
                // first device stores 0, the second -1 and the third -2.
                PreferenceStore.getPrefs().edit().putInt("ra" + cHDevice.getDeviceId(), -i).apply();
                i = i2;
            }

            CHLoginAPIManager cHLoginAPIManager = CHLoginAPIManager.INSTANCE;
            Iterable iterable = this.adapter.viewModel.devices.getValue();
            ArrayList<CHUserKey> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

            for (CHDevices cHDevice2 : (Iterable<CHDevices>) iterable) {
                CHDevice key = cHDevice2.getKey();
                int f = DeviceInfoHelper.getRank(cHDevice2);
                String k = DeviceInfoHelper.getName(cHDevice2);
                int l = DeviceInfoHelper.getLevel(cHDevice2);
                Integer num = new Integer(l);

                // Rank, name and level come from DeviceInfoHelper for each device, and the level
                // is boxed because toUserKey takes an Integer.
                arrayList.add(KeyUploadRecord.toUserKey(key, f, k, num));
            }

            // All records are sent in one call after the loop, so an exception while building any
            // record skips the upload entirely.
            cHLoginAPIManager.upLoadKeys(arrayList, new StaticResponseDispatcher(26));
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
