/*
 * The AWS SDK has more states, among them SMS_MFA, NEW_PASSWORD_REQUIRED and UNKNOWN, while only
 * these two exist here.
 */
package com.amazonaws.mobile.client.results;

/**
 * Stand-in for the AWS sign-in states: a code is still to be given, or the sign-in is done.
 */
public enum SignInState {
    CUSTOM_CHALLENGE,
    DONE
}
