package t3;

import com.google.android.material.navigation.NavigationBarView;

/**
 * A listener of the items selected in a navigation bar.
 */
public interface i_2 extends NavigationBarView.OnItemSelectedListener {
}
