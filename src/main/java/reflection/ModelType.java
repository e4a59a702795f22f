package reflection;

import kotlin.reflect.KClass;

/**
 * A Kotlin class reference (KClass) of a model type.
 */
public interface ModelType<T> extends KClass<T> {
}
