/*
 * Receives binder calls from the maps service and routes them by the mode fixed at construction.
 * Mode 0 handles the map-ready callback for the lock-angle fragment, and any other mode handles
 * map clicks for a click target. Each branch reads the incoming parcel and checks that it was
 * fully consumed before touching its target. Each branch then writes an empty success reply. Only
 * transaction code 1 is handled; any other code returns false.
 */
package app.maps.stub;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.ble.BleCallback;
import app.ipc.BinderProxyBase;
import app.ipc.BinderStubBase;

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSM2NoHandLockFG;
import co.elvotor.sesame.open.device.CHDevices;

import com.google.android.gms.maps.model.LatLng;

import androidx.core.content.ContextCompat;

import app.device.info.DeviceInfoHelper;

import errors.RemoteCallException;

import mapapi.MapHandle;

import mapmodel.MapMarker;

import mapproxy.MapDelegateProxy;

import kotlin.jvm.internal.Intrinsics;

import parcels.CircleDelegateProxy;
import parcels.MarkerDelegateProxy;
import parcels.ParcelHelper;

import support.ContextHelper;

import tasks.MapClickTarget;

import text.Strings;

public final class MapCallbackStub extends BinderStubBase {
    /**
     * 0 or 1 as set by the constructors. Any value other than 0 takes the click branch in
     * dispatchFallback.
     */
    public final int mode;
    /**
     * Either a MapClickTarget or an SSM2NoHandLockFG. dispatchFallback casts it according to mode,
     * so the pairing each constructor sets up must be kept.
     */
    public final Object target;

    public MapCallbackStub(MapClickTarget mapClickDispatcher) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 3);
        this.mode = 1;
        this.target = mapClickDispatcher;
    }

    public MapCallbackStub(SSM2NoHandLockFG fragment) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
        this.mode = 0;
        this.target = fragment;
    }

    /**
     * Returns true only when code 1 arrives and is processed. A RemoteException from an outgoing
     * call is rethrown as RemoteCallException, which must be unchecked because this method
     * declares no checked exceptions.
     */
    @Override
    public final boolean dispatchFallback(int i, Parcel data, Parcel reply) {
        Object obj = this.target;
        boolean handled = false;
        switch (this.mode) {
            case 0:
                if (i == 1) {
                    // A null binder leaves mapDelegate null, so the MapHandle built below then
                    // wraps null.
                    IBinder readStrongBinder = data.readStrongBinder();
                    MapDelegateProxy mapDelegate = null;
                    if (readStrongBinder != null) {
                        // If the binder belongs to this process, its local interface is reused
                        // instead of being wrapped in a new proxy.
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                        if (queryLocalInterface instanceof MapDelegateProxy) {
                            mapDelegate = (MapDelegateProxy) queryLocalInterface;
                        } else {
                            mapDelegate = new MapDelegateProxy(readStrongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
                        }
                    }
                    int parcelState = ParcelHelper.marker;
                    int unread = data.dataAvail();
                    // Leftover bytes mean the parcel has a different layout than expected.
                    // Throwing here stops before any fragment state changes; for example, 8 unread
                    // bytes produce a message containing 8.
                    if (unread > 0) {
                        throw new BadParcelableException(Strings.concat(unread,
                                "Parcel data not fully consumed, unread size: "));
                    }
                    MapHandle map = new MapHandle(mapDelegate);
                    SSM2NoHandLockFG fragment = (SSM2NoHandLockFG) obj;
                    // A fragment that is no longer added is skipped entirely, but the reply is
                    // still written and the call still counts as handled.
                    if (fragment.isAdded()) {
                        fragment.googleMap = map;
                        // A grant of either fine or coarse location (result 0, PERMISSION_GRANTED)
                        // is enough to send transaction 22 with argument 1 to the map delegate.
                        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                            MapHandle googleMap = fragment.googleMap;
                            if (googleMap != null) {
                                try {
                                    BinderProxyBase proxy = (MapDelegateProxy) googleMap.delegate;
                                    Parcel request = proxy.obtainTokenParcel();
                                    request.writeInt(1);
                                    proxy.transactNoReplyChecked(request, 22);
                                } catch (RemoteException e) {
                                    throw new RemoteCallException(e);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                                throw null;
                            }
                        }
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        // This runs whenever the fragment is added, whether or not a location
                        // permission was granted.
                        ContextHelper.runWith(requireContext, new BleCallback(1, fragment));
                    }
                    reply.writeNoException();
                    handled = true;
                }
                return handled;
            default:
                if (i == 1) {
                    Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
                    int helperState = ParcelHelper.marker;
                    // A leading int acts as a presence flag. When it is 0, no LatLng follows and
                    // latLng stays null, which the non-null check below rejects with an exception.
                    LatLng latLng = (LatLng) (data.readInt() != 0 ? (Parcelable) creator.createFromParcel(data) : null);
                    int remaining = data.dataAvail();
                    if (remaining > 0) {
                        throw new BadParcelableException(Strings.concat(remaining,
                                "Parcel data not fully consumed, unread size: "));
                    }
                    MapClickTarget clickTarget = (MapClickTarget) obj;
                    Intrinsics.checkNotNullParameter(latLng, "latLng");
                    // The fragment field is cast to SSM2NoHandLockFG, so the click target must
                    // wrap that fragment type.
                    SSM2NoHandLockFG mapFragment = (SSM2NoHandLockFG) clickTarget.fragment;
                    MapMarker mapMarker = mapFragment.marker;
                    // Marker and circle are updated independently and either may be absent. The
                    // device coordinates are saved even when both are missing.
                    if (mapMarker != null) {
                        try {
                            // Both updates send the clicked LatLng as transaction code 3, each on
                            // its own delegate proxy.
                            MarkerDelegateProxy markerProxy = (MarkerDelegateProxy) mapMarker.delegate;
                            Parcel request = markerProxy.obtainTokenParcel();
                            ParcelHelper.writeParcelable(request, latLng);
                            markerProxy.transactNoReplyChecked(request, 3);
                        } catch (RemoteException e) {
                            throw new RemoteCallException(e);
                        }
                    }
                    if (mapFragment.circle != null) {
                        try {
                            CircleDelegateProxy circleProxy = (CircleDelegateProxy) mapFragment.circle.delegate;
                            Parcel request = circleProxy.obtainTokenParcel();
                            ParcelHelper.writeParcelable(request, latLng);
                            circleProxy.transactNoReplyChecked(request, 3);
                        } catch (RemoteException e) {
                            throw new RemoteCallException(e);
                        }
                    }
                    // Coordinates are narrowed from double to float before storing, which drops
                    // precision; for example, 139.7670516 keeps only about 139.76705.
                    DeviceInfoHelper.setLatitude((CHDevices) clickTarget.device, (float) latLng.e);
                    DeviceInfoHelper.setLongitude((CHDevices) clickTarget.device, (float) latLng.r);
                    reply.writeNoException();
                    handled = true;
                }
                return handled;
        }
    }
}
