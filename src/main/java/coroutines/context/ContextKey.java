package coroutines.context;

/**
 * The key an element is found by in a {@link CoroutineContext}.
 */
public interface ContextKey {
}
