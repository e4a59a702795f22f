package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterChecks {
    public static void checkParam(final Object value, final String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
