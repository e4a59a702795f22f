/*
 * Lets a lambda written for bind serve as a LoopView selection listener.
 */
package app.picker;

import com.weigan.loopview.OnItemSelectedListener;

/**
 * A LoopView listener that binds the index the wheel settles on.
 */
public interface PositionBinder extends OnItemSelectedListener {
    void bind(int index);

    @Override
    default void onItemSelected(int index) {
        bind(index);
    }
}
