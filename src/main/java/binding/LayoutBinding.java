package binding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of a list screen with an options balloon.
 */
public interface LayoutBinding extends ViewBinding {
}
