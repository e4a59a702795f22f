package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.maps.stub.MapLifecycleHelper;

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSM2NoHandLockFG;

import deferred.PendingStep;

import errors.RemoteCallException;

import mapapi.MapFragmentHandle;

/**
 * Stand-in for the Maps SDK's map fragment: shows the stand-in map service's map and hands the
 * map to the screen that asked for it.
 */
public class SupportMapFragment extends Fragment {
    public final MapLifecycleHelper helper = new MapLifecycleHelper(this);

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.helper.activity = requireActivity();
        this.helper.tryCreateMap();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        final FrameLayout container = new FrameLayout(inflater.getContext());
        this.helper.requestMap(savedInstanceState, new PendingStep() {
            @Override
            public int stage() {
                return 2;
            }

            @Override
            public void execute() {
                try {
                    container.addView(((MapFragmentHandle) helper.delegate).delegate.onCreateView(container.getContext()));
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
            }
        });
        return container;
    }

    /** Gives the screen the map once it is ready. */
    public void getMapAsync(final SSM2NoHandLockFG callback) {
        // The Maps SDK throws when getMapAsync is called off the main thread or with a null
        // callback; this stub checks neither.
        if (this.helper.delegate != null) {
            ((MapFragmentHandle) this.helper.delegate).addReadyCallback(callback);
        } else {
            this.helper.pendingCallbacks.add(callback);
        }
    }
}
