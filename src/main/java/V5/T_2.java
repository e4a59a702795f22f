package V5;

import kotlinx.coroutines.GlobalScope;

/**
 * The scope of the whole process.
 */
public final class T_2 {
    public static final w_2 e = new w_2(GlobalScope.INSTANCE);
}
