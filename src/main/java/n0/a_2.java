package n0;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * No creation extras.
 */
public final class a_2 {
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;
}
