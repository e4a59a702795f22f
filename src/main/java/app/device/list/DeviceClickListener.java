/*
 * Click handler that hands its device to the adapter's listener callback. For any mode other than
 * 0 it also stores false in DeviceListAdapter's static shared cache when the device reports the
 * SesameBot2 product model.
 */
package app.device.list;

import android.view.View;

import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHProductModel;

import java.util.LinkedHashMap;

public final class DeviceClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;
    public final int mode;
    public final CHDevices device;

    public DeviceClickListener(DeviceListAdapter adapter, CHDevices device, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CHDevices device = this.device;
        DeviceListAdapter adapter = this.adapter;
        switch (mode) {
            case 0:
                adapter.listener.invoke(device);
                return;
            default:
                adapter.listener.invoke(device);
                if (device.getProductModel() == CHProductModel.SesameBot2) {
                    LinkedHashMap sharedCache = DeviceListAdapter.sharedCache;
                    // The cache key is the String.valueOf form of the device id, so any lookup of
                    // this entry must convert the id the same way.
                    String deviceId = String.valueOf(device.getDeviceId());
                    Boolean value = Boolean.FALSE;
                    DeviceListAdapter.sharedCache.put(deviceId, value);
                    return;
                }
                return;
        }
    }
}
