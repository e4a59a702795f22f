/*
 * The AWS SDK's UserState also has GUEST, UNKNOWN and signed-out states for tokens that are no
 * longer valid, while only these two exist here.
 */
package com.amazonaws.mobile.client;

/**
 * Stand-in for the AWS sign-in client's user state: whether someone is signed in.
 */
public enum UserState {
    SIGNED_IN,
    SIGNED_OUT
}
