/*
 * p builds a new a_2 from 0 and the activity on every call; nothing is cached.
 */
package G;

import android.app.Activity;

import j6.a_2;

/**
 * Permission requests of an activity: p(activity) gives the helper that asks for them.
 */
public final class x_2 {
    public static a_2 p(Activity activity) {
        return new a_2(0, activity);
    }
}
