package T5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Character sets: a is UTF-8.
 */
public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
