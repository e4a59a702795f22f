package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

/**
 * Stand-in for the sign-in service's error that the code given is not the code sent.
 */
public class CodeMismatchException extends AmazonServiceException {
    public CodeMismatchException(String message) {
        super(message);
    }
}
