package app.friend;

import kotlin.jvm.functions.Function1;
/**
 * Told the friend a friend screen shows whenever it changes.
 */
public interface FriendChangeCallback extends Function1 {
}
