package G2;

import android.os.IInterface;

/**
 * Play services' wrapper of an object passed across a binder (IObjectWrapper).
 */
public interface a_2 extends IInterface {
}
