package coroutines.context;

/**
 * The element under {@link ContinuationInterceptorKey}, kept outermost in a combined context.
 */
public interface InterceptorElement extends NotifyResultCallback {
}
