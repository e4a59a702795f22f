/*
 * Base dialog fragment; m() picks the no-title style and must run before the dialog is created for
 * it to take effect.
 */
package androidx.fragment.app;

/**
 * Base of the app's dialog fragments.
 */
public abstract class s extends DialogFragment {
    /**
     * Shows the dialog without a title bar, so the content's own layout fills it.
     */
    public final void m() {
        setStyle(STYLE_NO_TITLE, 0);
    }
}
