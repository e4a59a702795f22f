package com.amazonaws.mobile.client;

/**
 * Stand-in for the AWS sign-in client's callback: gets the result of a call, or its error.
 */
public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
