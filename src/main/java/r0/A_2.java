package r0;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavController;

/**
 * The navigation of a host: g() the current destination, i() the graph, m navigates, o() goes
 * up and p() goes back; a is the host's context.
 */
public class A_2 {
    public final Context a;
    public final NavController c;

    public A_2(NavController controller, Context context) {
        this.c = controller;
        this.a = context;
    }

    public final w_2 g() {
        return w_2.of(this.c.getCurrentDestination());
    }

    public final y_2 i() {
        return new y_2(this.c.getGraph());
    }

    public final void m(int resId, Bundle args, D_2 options) {
        this.c.navigate(resId, args, options == null ? null : options.options);
    }

    public final boolean o() {
        return this.c.navigateUp();
    }

    public final boolean p() {
        return this.c.popBackStack();
    }
}
