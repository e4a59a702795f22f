package mapping;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Turns a Kotlin class reference into its Java class.
 */
public final class ClassMapper {
    public static Class resolve(KClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
