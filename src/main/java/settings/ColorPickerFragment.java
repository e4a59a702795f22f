/*
 * A fragment that keeps its label in a public field, which textViewOf reads from outside; the
 * field stays null until some code assigns it.
 */
package settings;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A screen that shows a picked value in a label.
 */
public class ColorPickerFragment extends Fragment {
    public TextView valueText;

    /** The label of the fragment, or null while it has none. */
    public static TextView textViewOf(final ColorPickerFragment fragment) {
        return fragment.valueText;
    }
}
