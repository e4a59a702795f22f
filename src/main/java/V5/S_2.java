package V5;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A dispatcher that work is run on.
 */
public abstract class S_2 extends CoroutineDispatcher {
}
