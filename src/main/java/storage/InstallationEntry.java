/*
 * A record of one installation: its id, its RegistrationState, two tokens and two long time
 * values. Every field is final and set only by the constructor, so a changed status or a new token
 * needs a whole new entry.
 */
package storage;

/**
 * The stored state of this app installation: its id, its state, its tokens and when the auth
 * token was made and for how long it holds.
 */
public final class InstallationEntry {
    public final String fid;
    public final RegistrationState status;
    public final String refreshToken;
    public final String authToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;

    public InstallationEntry(final String fid, final RegistrationState status, final String refreshToken, final String authToken,
                             final long expiresInSecs, final long tokenCreationEpochInSecs) {
        this.fid = fid;
        this.status = status;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    }
}
