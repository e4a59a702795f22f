package co.elvotor.sesame;

import androidx.lifecycle.ViewModel;

/**
 * The controller model that lives as long as the app's process.
 */
public class BaseCtrlModel extends ViewModel {
}
