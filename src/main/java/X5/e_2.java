package X5;

import L5.l_2;

/**
 * A function that collects each value it is handed.
 */
public interface e_2 extends l_2 {
}
