/*
 * Holds only the ViewGroup container that the fragment operations' animations run in.
 */
package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * Runs the animations of fragment operations in a container: a is the container.
 */
public final class m_2 {
    public final ViewGroup a;

    public m_2(ViewGroup container) {
        this.a = container;
    }
}
