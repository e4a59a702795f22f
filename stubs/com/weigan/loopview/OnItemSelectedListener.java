// Stand-in for the LoopView wheel-picker library (com.weigan:loopview), which Maven Central does not serve.
package com.weigan.loopview;

/**
 * Told the index of the item a LoopView settles on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
