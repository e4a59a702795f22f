/*
 * Opens the icon picker from the scene editor through the fragment's navigateSafely, with no
 * arguments.
 */
package click;

import android.view.View;

import co.elvotor.app.R;

import elvotor.sesameos.ir.fg.IrSceneFG;

/**
 * Click of the scene editor's image button (kind 15): opens the icon picker.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final IrSceneFG fragment;

    public ClickAction(int kind, IrSceneFG fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.navigateSafely(this.fragment, R.id.action_irSceneFG_to_irIconFG, null);
    }
}
