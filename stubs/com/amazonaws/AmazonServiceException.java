/*
 * Only the message is kept here, while the AWS SDK's exception also carries the HTTP status code,
 * the error code and the request id.
 */
package com.amazonaws;

/**
 * Stand-in for the AWS SDK's service error: the service refused a call.
 */
public class AmazonServiceException extends RuntimeException {
    public AmazonServiceException(String message) {
        super(message);
    }
}
