package binding;

import Q0.a_2;

/**
 * The binding of a list screen with an options balloon.
 */
public interface LayoutBinding extends a_2 {
}
