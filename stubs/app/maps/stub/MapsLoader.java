/*
 * load only sets the flag and ignores the activity, whereas the Maps SDK's
 * MapsInitializer.initialize loads the maps module with the given context.
 */
package app.maps.stub;

import android.app.Activity;

/**
 * Stand-in for the Maps SDK's initializer: the stand-in map service needs no module loaded, so
 * load() only marks the maps ready.
 */
public final class MapsLoader {
    public static boolean loaded;

    public static void load(final Activity activity) {
        loaded = true;
    }
}
