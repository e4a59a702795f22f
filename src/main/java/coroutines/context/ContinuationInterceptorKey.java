/*
 * The single shared key under which the interceptor element is looked up and removed.
 */
package coroutines.context;

public final class ContinuationInterceptorKey implements ContextKey {
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
