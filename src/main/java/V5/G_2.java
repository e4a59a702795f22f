package V5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatchers coroutines run on: b for blocking work (disk, network).
 */
public final class G_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
