/*
 * The AWS SDK's result also carries the challenge parameters and the code delivery details, while
 * this one holds only the state.
 */
package com.amazonaws.mobile.client.results;

/**
 * Stand-in for the AWS sign-in result: the state the sign-in has reached.
 */
public final class SignInResult {
    private final SignInState signInState;

    public SignInResult(SignInState signInState) {
        this.signInState = signInState;
    }

    public SignInState getSignInState() {
        return this.signInState;
    }
}
