package app.friend;

/**
 * Told the friend a friend screen shows whenever it changes.
 */
public interface FriendChangeCallback extends L5.l_2 {
}
