/*
 * Defers map setup until a host activity and a ready listener exist, then creates the maps
 * fragment delegate if none exists yet. Lifecycle steps requested before creation are queued in
 * pendingLifecycle, and saved-state bundles are merged into savedState; once the delegate exists,
 * requestMap runs each step immediately. Map-ready callbacks collected in pendingCallbacks are
 * attached to the new delegate, and the list is then emptied. trimLifecycle drops queued steps
 * from the tail by stage.
 */
package app.maps.stub;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import callbacks.CallbackDispatcher;

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSM2NoHandLockFG;

import com.google.android.gms.maps.SupportMapFragment;

import deferred.PendingStep;
import deferred.WrappedObject;

import errors.RemoteCallException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import mapapi.MapFragmentHandle;
import mapapi.MapSettings;

import mapproxy.FragmentDelegate;
import mapproxy.MapCreator;
import mapproxy.ToastUtil;

import playservices.NotifyResultCallback;

public final class MapLifecycleHelper {
    public final Object readyNotifier;
    /**
     * Ready callbacks waiting for the delegate. tryCreateMap attaches them and then clears the
     * list.
     */
    public final ArrayList pendingCallbacks;
    public final Object fragment;
    /**
     * Holds a MapFragmentHandle once created. While it is null, requests are queued rather than
     * run.
     */
    public Object delegate;
    public Object savedState;
    /**
     * A LinkedList of PendingStep, created lazily by requestMap. trimLifecycle expects the list to
     * exist already.
     */
    public Serializable pendingLifecycle;
    /**
     * Stays null until requestMap runs, and tryCreateMap does nothing while it is null.
     */
    public Object readyListener;
    public Object activity;

    public MapLifecycleHelper(SupportMapFragment supportMapFragment) {
        this.readyNotifier = new CallbackDispatcher(7, this);
        this.pendingCallbacks = new ArrayList();
        this.fragment = supportMapFragment;
    }

    /**
     * Pops steps from the tail while their stage is at least i, stopping at the first lower stage;
     * for example, stages [1, 2, 5, 3] with i = 3 become [1, 2]. Throws NullPointerException if
     * requestMap has not yet created the list.
     */
    public final void trimLifecycle(int i) {
        while (!((LinkedList) this.pendingLifecycle).isEmpty() && ((PendingStep) ((LinkedList) this.pendingLifecycle).getLast()).stage() >= i) {
            ((LinkedList) this.pendingLifecycle).removeLast();
        }
    }

    public final void requestMap(Bundle bundle, PendingStep step) {
        if (((MapFragmentHandle) this.delegate) != null) {
            step.execute();
            return;
        }
        if (this.pendingLifecycle == null) {
            this.pendingLifecycle = new LinkedList();
        }
        ((LinkedList) this.pendingLifecycle).add(step);
        // The first bundle is cloned so the caller's later edits do not reach savedState. Later
        // bundles are merged with putAll, so a repeated key keeps the newest value.
        if (bundle != null) {
            Bundle saved = (Bundle) this.savedState;
            if (saved == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                saved.putAll(bundle);
            }
        }
        // Setting the listener is what lets tryCreateMap proceed, so it must happen before the
        // call below.
        this.readyListener = (CallbackDispatcher) this.readyNotifier;
        tryCreateMap();
    }

    public final void tryCreateMap() {
        Activity activity = (Activity) this.activity;
        // All three conditions must hold. A missing activity or an existing delegate makes this a
        // no-op, and queued steps stay queued.
        if (activity != null && ((CallbackDispatcher) this.readyListener) != null && ((MapFragmentHandle) this.delegate) == null) {
            try {
                boolean loaded = MapsLoader.loaded;
                // Loading is serialized on the MapsLoader class so that concurrent callers do not
                // load at the same time.
                synchronized (MapsLoader.class) {
                    MapsLoader.load((Activity) this.activity);
                }
                MapCreator creator = ToastUtil.obtainCreator((Activity) this.activity);
                Activity hostActivity = (Activity) this.activity;
                FragmentDelegate fragmentDelegate = creator.newFragmentDelegate(new WrappedObject(hostActivity));
                // A null delegate returns with nothing created and the queues untouched, so a
                // later call can try again.
                if (fragmentDelegate == null) {
                    return;
                }
                ((CallbackDispatcher) this.readyListener).onCreated(new MapFragmentHandle((SupportMapFragment) this.fragment, fragmentDelegate));
                // Each queued callback is attached through the delegate field after onCreated has
                // run. The list is then cleared so no callback is added twice.
                Iterator it = this.pendingCallbacks.iterator();
                while (it.hasNext()) {
                    ((MapFragmentHandle) this.delegate).addReadyCallback((SSM2NoHandLockFG) it.next());
                }
                this.pendingCallbacks.clear();
            } catch (NotifyResultCallback ignored) {
            } catch (RemoteException e) {
                // RemoteException is rethrown unchecked, whereas NotifyResultCallback above is
                // swallowed and leaves the queues intact.
                throw new RemoteCallException(e);
            }
        }
    }

    /**
     * Fills every field straight from the arguments. Unlike the fragment constructor, it builds no
     * dispatcher or callback list.
     */
    public MapLifecycleHelper(String delegate, String savedState, ArrayList pendingCallbacks, String pendingLifecycle, String readyNotifier, String readyListener, String fragment, MapSettings settings) {
        this.delegate = delegate;
        this.savedState = savedState;
        this.pendingCallbacks = pendingCallbacks;
        this.pendingLifecycle = pendingLifecycle;
        this.readyNotifier = readyNotifier;
        this.readyListener = readyListener;
        this.fragment = fragment;
        this.activity = settings;
    }
}
