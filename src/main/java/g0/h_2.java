/*
 * One-method interface: a starts the load and reports the result to the given callback.
 */
package g0;

import X3.u0_2;

/**
 * Loads the emoji font's metadata and tells the callback the outcome.
 */
public interface h_2 {
    void a(u0_2 callback);
}
