/*
 * Receives device events from any thread and turns each one into a coroutine job on a main-thread
 * scope. A caller registers one delegate per device with setDelegate. Each event method builds a
 * job holding the event's arguments and launches it, and the job later finds the delegate through
 * this host. So a delegate registered or cleared after an event, but before its job runs, decides
 * whether that event is delivered.
 */
package app.sesame.delegate;

import co.elvotor.sesame.ble.os3.CHSesameTouchFace;
import co.elvotor.sesame.open.device.CHSesameConnector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Hands a device's events to the delegate registered for that device. Each event runs as a job on
 * the main thread, and the delegate is looked up when the job runs. This part carries the keypads'
 * card, fingerprint and face events.
 */
public class DelegateHost {
    /**
     * Shared by every event. The map inside is synchronized, so devices can be registered and
     * looked up from any thread.
     */
    public final Registry delegateMap = new Registry();
    /**
     * Every job runs on the main dispatcher, so delegates are always called on the UI thread.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    /** The registered delegates, keyed by device. */
    public static final class Registry {
        /**
         * Keys are device objects, so a lookup depends on the devices' equals and hashCode.
         */
        public final Map<Object, Object> delegates = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * EmptyCoroutineContext adds nothing to the scope's main dispatcher. DEFAULT start schedules
     * the job right away, without waiting for a join.
     */
    protected final void launch(Function2 job) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
    }

    /** Registers the delegate of a device, or removes it when delegate is null. */
    public final void setDelegate(Object device, Object delegate) {
        // Null means unregister. A later put for the same device replaces the delegate registered
        // before it.
        if (delegate == null) {
            this.delegateMap.delegates.remove(device);
        } else {
            this.delegateMap.delegates.put(device, delegate);
        }
    }

    public final Object getDelegate(Object device) {
        // Returns null when no delegate is registered for the device.
        return this.delegateMap.delegates.get(device);
    }

    /**
     * Card, fingerprint and face events each wrap their arguments in their own job type. These
     * methods are final, so a subclass can only add events, not change these.
     */
    public final void cardReceiveStart(CHSesameConnector device) {
        launch(new CardReceiveStartJob(this, device, null));
    }

    public final void cardReceive(CHSesameConnector device, String id, String name, byte type) {
        launch(new CardReceiveJob(this, device, id, name, type, null));
    }

    public final void cardReceiveEnd(CHSesameConnector device) {
        launch(new CardReceiveEndJob(this, device, null));
    }

    public final void cardChanged(CHSesameConnector device, String id, String name, byte type) {
        launch(new CardChangedJob(this, device, id, name, type, null));
    }

    public final void cardDelete(CHSesameConnector device, String id) {
        launch(new CardDeleteJob(this, device, id, null));
    }

    public final void cardModeChanged(CHSesameConnector device, byte mode) {
        launch(new CardModeChangedJob(this, device, mode, null));
    }

    public final void fingerPrintReceive(CHSesameConnector device, String id, String name, byte type) {
        launch(new FingerPrintReceiveJob(this, device, id, name, type, null));
    }

    public final void fingerPrintChanged(CHSesameConnector device, String id, String name, byte type) {
        launch(new FingerPrintChangedJob(this, device, id, name, type, null));
    }

    public final void fingerDelete(CHSesameConnector device, String id) {
        launch(new FingerDeleteJob(this, device, id, null));
    }

    public final void fingerModeChange(CHSesameConnector device, byte mode) {
        launch(new FingerModeChangeJob(this, device, mode, null));
    }

    /**
     * The face object is handed to the job as it was received.
     */
    public final void faceReceive(CHSesameConnector device, CHSesameTouchFace face) {
        launch(new FaceReceiveJob(this, device, face, null));
    }

    public final void faceModeChanged(CHSesameConnector device, byte mode) {
        launch(new FaceModeChangedJob(this, device, mode, null));
    }
}
