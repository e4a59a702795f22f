/*
 * Keeps shared state in one instance: whether the server link is up and the last shadow fetched
 * for each device. connect and getShadow hand their outcome to a SesameResultMapper through reply
 * or fail. onConnectResult and onShadowResult then write the outcome into INSTANCE.
 */
package co.elvotor.sesame.server;

import app.devices.listeners.SesameResultMapper;

import co.elvotor.server.CHAccountManagerKt;
import co.elvotor.server.CHResultState;
import co.elvotor.server.api.ApiServer;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import y5.i_2;
import kotlin.Unit;

/**
 * The app's link to the devices' shadows on the server: the state each Wi-Fi device last reported.
 * connect brings the link up for the signed-in user; getShadow fetches one device's shadow. Their
 * outcomes reach onConnectResult and onShadowResult (SesameResultMapper kinds 9 and 10).
 */
public final class CHIotManager {
    public static final int $stable = 8;
    public static final CHIotManager INSTANCE = new CHIotManager();

    /** Whether the link is up. */
    public volatile boolean connected;
    /** The last shadow fetched for each device UUID. */
    public final Map<String, Map<String, Object>> shadows = new ConcurrentHashMap<>();

    private CHIotManager() {
    }

    public static void connect() {
        SesameResultMapper callback = new SesameResultMapper(9);
        // The link counts as up when AWSMobileClient reports a signed-in user. Otherwise the
        // callback fails with an ApiClientException carrying status 401.
        if (AWSMobileClient.getInstance().isSignedIn()) {
            CHAccountManagerKt.reply(callback, Boolean.TRUE);
        } else {
            ApiClientException e = new ApiClientException("Not signed in");
            e.setStatusCode(401);
            CHAccountManagerKt.fail(callback, e);
        }
    }

    public static void getShadow(String deviceUUID) {
        SesameResultMapper callback = new SesameResultMapper(10);
        try {
            // An ApiClientException from the server call goes to fail, so the callback hears of
            // both outcomes and that exception never leaves getShadow.
            CHAccountManagerKt.reply(callback, ApiServer.INSTANCE.getShadow(deviceUUID));
        } catch (ApiClientException e) {
            CHAccountManagerKt.fail(callback, e);
        }
    }

    public static Object onConnectResult(i_2 result) {
        // A failed result sets connected to false, even if an earlier connect succeeded.
        INSTANCE.connected = result.isSuccess();
        return Unit.INSTANCE;
    }

    public static Object onShadowResult(i_2 result) {
        if (result.isSuccess()) {
            Map<String, Object> shadow = (Map<String, Object>) ((CHResultState) result.e).getData();
            // The shadow must carry a "deviceUUID" entry, because ConcurrentHashMap rejects a null
            // key with NullPointerException. A later shadow for the same device replaces the
            // earlier one.
            INSTANCE.shadows.put((String) shadow.get("deviceUUID"), shadow);
        }
        return Unit.INSTANCE;
    }
}
