package navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavOptions;

import r0.A_2;

/**
 * The navigation of a host, under the names the app's helpers use.
 */
public final class NavController extends A_2 {
    public NavController(androidx.navigation.NavController controller, Context context) {
        super(controller, context);
    }

    public NavGraph getCurrentDestination() {
        return (NavGraph) g();
    }

    public NavGraph getGraph() {
        return i();
    }

    public void navigate(int resId, Bundle args, NavOptions options) {
        this.c.navigate(resId, args, options);
    }

    public boolean navigateUp() {
        return o();
    }

    public boolean goBack() {
        return p();
    }
}
