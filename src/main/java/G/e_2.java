package G;

import androidx.core.app.ActivityCompat;

/**
 * Told the result of a permission request.
 */
public interface e_2 extends ActivityCompat.OnRequestPermissionsResultCallback {
}
