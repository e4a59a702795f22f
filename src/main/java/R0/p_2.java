package R0;

import results.RetryResult;

/**
 * The outcome of a worker that asks to be run again later.
 */
public final class p_2 extends RetryResult {
}
