/*
 * Takes the target as an SSM2NoHandLockFG and the result as a Location, then draws the device's
 * place on the fragment's map, storing the marker and circle back on the fragment.
 */
package app.ble;

import android.location.Location;

import app.device.info.DeviceInfoHelper;
import app.maps.stub.MapCallbackStub;
import app.tasks.OnSuccessListener;

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSM2NoHandLockFG;
import co.elvotor.sesame.open.device.CHDevices;

import com.google.android.gms.maps.model.LatLng;

import mapapi.MapHandle;

import tasks.MapClickTarget;

/**
 * Kind 1, with the phone's place once a Sesame's map is ready: centres the map on the device's
 * saved place (or the phone's, when none is saved), marks it with its radius and lets a tap move
 * it.
 */
public final class BleCallback implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public BleCallback(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(final Object result) {
        final SSM2NoHandLockFG fragment = (SSM2NoHandLockFG) this.target;
        // The result can come after the fragment left its activity; then nothing is drawn.
        if (!fragment.isAdded()) return;
        // The selected device is read from the view model when the result comes; none selected
        // means no map setup.
        final CHDevices device = (CHDevices) fragment.getViewModel().devicesLiveData.getValue();
        if (device == null) return;
        final Location location = (Location) result;
        double latitude = DeviceInfoHelper.getLatitude(device);
        double longitude = DeviceInfoHelper.getLongitude(device);
        // 0,0 counts as no saved place; with a null location as well, the map stays centred on
        // 0,0.
        if (latitude == 0 && longitude == 0 && location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        final LatLng place = new LatLng(latitude, longitude);
        final MapHandle map = fragment.googleMap;
        map.moveCamera(place, 16f);
        fragment.marker = map.addMarker(place);
        fragment.circle = map.addCircle(place, DeviceInfoHelper.getRadius(device));
        map.setOnMapClickListener(new MapCallbackStub(new MapClickTarget(fragment, device)));
    }
}
