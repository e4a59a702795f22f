package reveal;

import kotlin.jvm.functions.Function0;

/**
 * What runs once a view has finished disappearing.
 */
public interface RevealCallback extends Function0 {
}
