/*
 * Applies a Path as an Outline's shape through Outline.setPath.
 */
package app.graphics.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {
    public static void setOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }

    public OutlineHelper() {
    }
}
