package M5;

import L5.l_2;

/**
 * An object that stands for a function: a() gives that function.
 */
public interface g_2 {
    l_2 a();
}
