/*
 * Interface that every context element implements; getKey gives the key the element is found
 * under.
 */
package coroutines.context;

/**
 * An element of a {@link CoroutineContext}, itself a context holding only itself.
 */
public interface NotifyResultCallback extends CoroutineContext {
    ContextKey getKey();
}
