package C5;

import kotlin.coroutines.Continuation;

/**
 * A continuation of a coroutine body written as a class.
 */
public interface d_2 extends Continuation<Object> {
}
