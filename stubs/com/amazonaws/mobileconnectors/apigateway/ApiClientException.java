/*
 * The AWS SDK's exception also holds the error code, the error type, the service name and the
 * request id, while this one keeps only the message and the status.
 */
package com.amazonaws.mobileconnectors.apigateway;

/**
 * Stand-in for the API Gateway client's error: a request the API refused, with the HTTP status
 * it answered (0 when it could not be reached).
 */
public class ApiClientException extends RuntimeException {
    private int statusCode;

    public ApiClientException(String message) {
        super(message);
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
