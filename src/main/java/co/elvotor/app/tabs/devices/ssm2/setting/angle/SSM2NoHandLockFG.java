/*
 * Shows and switches a lock's hands-free mode, and starts or stops SesameForegroundService to
 * match it. The switch starts from SesameForegroundService.isHandsFree, and its changes go to
 * CheckedChangeListener kind 0. The view model's devicesLiveData feeds followHandsFree, which
 * first runs after setDevice with the selected lock. A SupportMapFragment is placed in the layout,
 * and this fragment is handed to getMapAsync as its callback; googleMap, marker and circle are not
 * set in this class.
 */
package co.elvotor.app.tabs.devices.ssm2.setting.angle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.colorpicker.BaseDeviceFragment;

import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHDevices;
import co.receiver.widget.SesameForegroundService;

import com.google.android.gms.maps.SupportMapFragment;

import mapapi.MapHandle;
import mapmodel.MapCircle;
import mapmodel.MapMarker;

import ui.listeners.CheckedChangeListener;

/**
 * A lock's hands-free mode: the switch turns it on (ui.listeners.CheckedChangeListener kind 0),
 * and the map sets the lock's place and area (MapCallbackStub, BleCallback). While any lock has
 * it on, SesameForegroundService follows the phone and tells when it has left a lock's area.
 */
public final class SSM2NoHandLockFG extends BaseDeviceFragment<ViewBinding> {
    public MapHandle googleMap;
    public MapMarker marker;
    public MapCircle circle;

    /** The lock the screen is for; setDevice(null) tells that its hands-free switch changed. */
    public static final class NoHandLockViewModel extends ViewModel {
        public final MutableLiveData<CHDevices> devicesLiveData = new MutableLiveData<>();

        public void setDevice(CHDevices device) {
            // A null argument sets the current value again; setValue still notifies observers, so
            // followHandsFree re-reads isHandsFree for the same lock.
            this.devicesLiveData.setValue(device != null ? device : this.devicesLiveData.getValue());
        }
    }

    public NoHandLockViewModel getViewModel() {
        // Scoped to this fragment, so every call returns the same instance for the fragment's
        // life, the one observed in onViewCreated.
        return new ViewModelProvider(this).get(NoHandLockViewModel.class);
    }

    @Override
    public ViewBinding getViewBinder() {
        View root = getLayoutInflater().inflate(R.layout.fg_no_hand_lock, null, false);
        return () -> root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CHDevices device = deviceViewModel().selectedDevice.getValue();
        Switch handsFree = view.findViewById(R.id.no_hand_switch);
        handsFree.setChecked(SesameForegroundService.isHandsFree(device));
        handsFree.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        // The observer is tied to the view's lifecycle, so it is removed when the view goes and is
        // not added twice when the view is recreated.
        getViewModel().devicesLiveData.observe(getViewLifecycleOwner(), this::followHandsFree);
        getViewModel().setDevice(device);
        SupportMapFragment map = new SupportMapFragment();
        // commitNow adds the map fragment synchronously, so getMapAsync is called on a fragment
        // that is already attached.
        getChildFragmentManager().beginTransaction().replace(R.id.no_hand_map, map).commitNow();
        map.getMapAsync(this);
    }

    /** Runs the location service while this lock's hands-free mode is on. */
    private void followHandsFree(CHDevices device) {
        Intent service = new Intent(requireContext(), SesameForegroundService.class);
        // A null device and a lock with the mode off both fall to the stop branch; the running
        // flag avoids a stopService call when the service is not running.
        if (device != null && SesameForegroundService.isHandsFree(device)) {
            // Android requires a service started this way to call startForeground shortly after,
            // or the app is stopped with an error.
            requireContext().startForegroundService(service);
        } else if (SesameForegroundService.running) {
            requireContext().stopService(service);
        }
    }
}
