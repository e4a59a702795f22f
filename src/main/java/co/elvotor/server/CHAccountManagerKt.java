package co.elvotor.server;

import kotlin.Unit;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;

import result.FailureResult;
import core.ResultWrapper;

import kotlin.jvm.functions.Function1;

/**
 * Hands the server's replies to the callers' callbacks, for CHLoginAPIManager and CHAccountManager.
 */
public final class CHAccountManagerKt {

    /**
     * Runs one request against the manager. A refusal of the server reaches the callback as a
     * failure; anything the callback itself throws is not caught here.
     */
    public static void makeApiCall(Object manager, Function1 callback, Function1 request) {
        try {
            request.invoke(manager);
        } catch (ApiClientException e) {
            fail(callback, e);
        }
    }

    /** Hands the callback the server's answer, marked as coming from the network. */
    public static Object reply(Function1 callback, Object data) {
        callback.invoke(new ResultWrapper(new CHResultState.CHResultStateNetworks(data)));
        return Unit.INSTANCE;
    }

    /** Hands the callback a failure. */
    public static Object fail(Function1 callback, Throwable error) {
        callback.invoke(new ResultWrapper(new FailureResult(error)));
        return Unit.INSTANCE;
    }
}
