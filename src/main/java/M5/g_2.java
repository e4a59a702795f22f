package M5;

import kotlin.jvm.functions.Function1;

/**
 * An object that stands for a function: a() gives that function.
 */
public interface g_2 {
    Function1 a();
}
