/*
 * An immutable value of five fields, any of which may be null, with equality over all of them.
 */
package co.elvotor.server;

import java.util.Objects;

/**
 * A user as the server lists it: a friend, or a member of a device with the level of its key and
 * the guest key tag it came through.
 */
public final class CHUser {
    public static final int $stable = 0;
    private final String sub;
    private final String email;
    private final String nickname;
    private final Integer keyLevel;
    private final String gtag;

    public CHUser(String sub, String email, String nickname, Integer keyLevel, String gtag) {
        this.sub = sub;
        this.email = email;
        this.nickname = nickname;
        this.keyLevel = keyLevel;
        this.gtag = gtag;
    }

    public String getSub() {
        return this.sub;
    }

    public String getEmail() {
        return this.email;
    }

    public String getNickname() {
        return this.nickname;
    }

    public Integer getKeyLevel() {
        return this.keyLevel;
    }

    public String getGtag() {
        return this.gtag;
    }

    @Override
    public boolean equals(Object other) {
        // Two users are equal only when all five fields are equal, with null matching null. Two
        // users with the same sub but key levels 1 and 2 are not equal, so a set of them keeps
        // both.
        if (this == other) return true;
        if (!(other instanceof CHUser)) return false;
        CHUser user = (CHUser) other;
        return Objects.equals(this.sub, user.sub) && Objects.equals(this.email, user.email)
                && Objects.equals(this.nickname, user.nickname) && Objects.equals(this.keyLevel, user.keyLevel)
                && Objects.equals(this.gtag, user.gtag);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal users hash alike.
        return Objects.hash(this.sub, this.email, this.nickname, this.keyLevel, this.gtag);
    }

    @Override
    public String toString() {
        // Prints every field, email included, so logging a user also logs the email.
        return "CHUser(sub=" + this.sub + ", email=" + this.email + ", nickname=" + this.nickname
                + ", keyLevel=" + this.keyLevel + ", gtag=" + this.gtag + ")";
    }
}
