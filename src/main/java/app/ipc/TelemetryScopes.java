/*
 * Declares one ApiFeature named CLIENT_TELEMETRY with id 1L, and a values array that holds only
 * it.
 */
package app.ipc;

import features.ApiFeature;

public abstract class TelemetryScopes {
    public static final ApiFeature clientTelemetry;
    public static final ApiFeature[] values;

    static {
        ApiFeature feature = new ApiFeature(1L, "CLIENT_TELEMETRY");
        clientTelemetry = feature;
        values = new ApiFeature[] { feature };
    }

}
