/*
 * Two static helpers: f wraps an exception in a FailureResult, and j turns a resource id into its
 * name.
 */
package H2;

import android.content.Context;
import android.content.res.Resources;

/**
 * Helpers of the compiled code, one per use.
 */
public final class h_2 {
    /**
     * A failure holding the exception, as a result's value.
     */
    public static Object f(Throwable exception) {
        return new result.FailureResult(exception);
    }

    /**
     * The resource name of a navigation id, or the id as a number when it names no resource.
     */
    public static String j(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            // An id that names no resource, such as 12345, comes back as "12345" instead of
            // throwing.
            return String.valueOf(id);
        }
    }
}
