package z5;

import java.util.Collections;
import java.util.List;

/**
 * The empty list.
 */
public final class s {
    public static final List e = Collections.emptyList();
}
