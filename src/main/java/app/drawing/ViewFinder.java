/*
 * A stateless static helper used while joining elements into text.
 */
package app.drawing;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Appends one element of a joined list: through transform when given, else as text.
 */
public final class ViewFinder {
    public static void appendName(Appendable builder, Object element, Function1 transform) {
        try {
            // A transform takes priority over the element's own kind, and its result must be a
            // CharSequence.
            if (transform != null) {
                builder.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                builder.append((CharSequence) element);
            } else if (element instanceof Character) {
                builder.append((Character) element);
            } else {
                builder.append(element.toString());
            }
        } catch (IOException e) {
            // IOException is checked, so it is rewrapped as unchecked and the method needs no
            // throws clause.
            throw new RuntimeException(e);
        }
    }
}
