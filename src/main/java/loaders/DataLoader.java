package loaders;

import kotlin.jvm.functions.Function1;

/**
 * Reads the next page of a load-more list when invoked with the list's adapter.
 */
public interface DataLoader extends Function1<Object, Object> {
}
