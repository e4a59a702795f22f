package com.amazonaws.mobile.client;

import android.util.Log;

import app.runnable.DispatchRunnable;

import com.amazonaws.mobile.client.internal.InternalCallback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the AWS sign-in client (a user pool with sign-in by a mailed code). It keeps the
 * users it signed up in memory, each with a new sub. Each sign-in makes a six-digit code that,
 * instead of a mail, is written to the log under the tag "AWSMobileClient"; confirmSignIn checks
 * it and signs the user in. Calls answer at once, on the caller's thread.
 */
public final class AWSMobileClient {
    public static final String TAG = "AWSMobileClient";
    private static AWSMobileClient instance;

    /** user name to {password, sub}. */
    private final Map<String, String[]> users = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String pendingUser;
    private String pendingCode;
    private String signedInUser;

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) instance = new AWSMobileClient();
        return instance;
    }

    /**
     * Every new user is reported as confirmed at once, with no code to confirm. Against a user
     * pool that verifies its users, the AWS SDK reports the user as unconfirmed until
     * confirmSignUp succeeds.
     */
    public void signUp(String username, String password, Map<String, String> userAttributes,
                       Map<String, String> validationData, Callback<SignUpResult> callback) {
        String[] user;
        synchronized (this) {
            if (username == null || username.trim().isEmpty()) {
                callback.onError(new InvalidParameterException("Username cannot be empty"));
                return;
            }
            if (this.users.containsKey(username)) {
                callback.onError(new UsernameExistsException("User already exists"));
                return;
            }
            user = new String[]{password, UUID.randomUUID().toString()};
            this.users.put(username, user);
        }
        callback.onResult(new SignUpResult(true, user[1]));
    }

    /** Starts a sign-in: the code it makes must then be given to confirmSignIn. */
    public void signIn(String username, String password, Map<String, String> validationData,
                       Callback<SignInResult> callback) {
        synchronized (this) {
            String[] user = this.users.get(username);
            if (user == null) {
                callback.onError(new UserNotFoundException("User does not exist."));
                return;
            }
            if (!user[0].equals(password)) {
                callback.onError(new NotAuthorizedException("Incorrect username or password."));
                return;
            }
            this.pendingUser = username;
            this.pendingCode = String.format(Locale.US, "%06d", this.random.nextInt(1000000));
            Log.i(TAG, "Sign-in code for " + username + ": " + this.pendingCode);
        }
        callback.onResult(new SignInResult(SignInState.CUSTOM_CHALLENGE));
    }

    /** Finishes the pending sign-in when the code matches; a wrong code ends it. */
    public void confirmSignIn(String signInChallengeResponse, Callback<SignInResult> callback) {
        synchronized (this) {
            if (this.pendingUser == null) {
                callback.onError(new NotAuthorizedException("No sign-in is waiting for a code."));
                return;
            }
            boolean match = this.pendingCode.equals(signInChallengeResponse == null ? "" : signInChallengeResponse.trim());
            String user = this.pendingUser;
            this.pendingUser = null;
            this.pendingCode = null;
            if (!match) {
                callback.onError(new CodeMismatchException("Invalid code provided, please request a code again."));
                return;
            }
            this.signedInUser = user;
        }
        callback.onResult(new SignInResult(SignInState.DONE));
    }

    /**
     * The callback gets a bare UserState here, while the AWS SDK's currentUserState hands over a
     * UserStateDetails, which holds the state and its details.
     */
    public void currentUserState(Callback<UserState> callback) {
        InternalCallback<UserState> internalCallback = new InternalCallback<>(callback);
        internalCallback.async(new DispatchRunnable(this, 9, internalCallback));
    }

    public void signOut(Callback<Void> callback) {
        new DispatchRunnable(this, 10, callback).run();
    }

    public synchronized void signOut() {
        this.signedInUser = null;
    }

    public synchronized boolean isSignedIn() {
        return this.signedInUser != null;
    }

    public synchronized String getUsername() {
        return this.signedInUser;
    }

    /** The signed-in user's "sub" and "email"; empty when nobody is signed in. */
    public synchronized Map<String, String> getUserAttributes() {
        Map<String, String> attributes = new HashMap<>();
        if (this.signedInUser != null) {
            attributes.put("sub", this.users.get(this.signedInUser)[1]);
            attributes.put("email", this.signedInUser);
        }
        return attributes;
    }

    /** Reports whether someone is signed in. */
    public static void a(AWSMobileClient client, InternalCallback callback) {
        callback.onResult(client.isSignedIn() ? UserState.SIGNED_IN : UserState.SIGNED_OUT);
    }

    /** Signs out and reports it. */
    public static void b(AWSMobileClient client, Callback callback) {
        client.signOut();
        callback.onResult(null);
    }
}
