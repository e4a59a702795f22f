/*
 * Lifecycle callbacks that follow one activity by identity. Starting that activity sets started,
 * and destroying it clears the reference and sets destroyed. Other code stores a token in r, and
 * callbacks for other activities change nothing.
 */
package G;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated: r is the token of the recreation under way, and the
 * activity's own start and destruction are noted.
 */
public final class h_2 implements Application.ActivityLifecycleCallbacks {
    public Object r;
    public Activity activity;
    public boolean started;
    public boolean destroyed;

    public h_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Compared with ==, so a new instance of the same activity class does not count.
        if (this.activity == activity) this.started = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            // Dropping the reference stops this callback from holding the destroyed activity, and
            // no later callback can match it again.
            this.activity = null;
            this.destroyed = true;
        }
    }
}
