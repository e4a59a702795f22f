/*
 * The AWS SDK's result also tells where a confirmation code was sent, through
 * getUserCodeDeliveryDetails, while this one holds only the flag and the sub.
 */
package com.amazonaws.mobile.client.results;

/**
 * Stand-in for the AWS sign-up result: whether the new user is confirmed, and its sub.
 */
public final class SignUpResult {
    private final boolean confirmationState;
    private final String userSub;

    public SignUpResult(boolean confirmationState, String userSub) {
        this.confirmationState = confirmationState;
        this.userSub = userSub;
    }

    public boolean getConfirmationState() {
        return this.confirmationState;
    }

    public String getUserSub() {
        return this.userSub;
    }
}
