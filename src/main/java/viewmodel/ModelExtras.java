package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The extras a view model is created with (CreationExtras).
 */
public abstract class ModelExtras extends CreationExtras {
}
