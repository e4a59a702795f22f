package model;

import androidx.lifecycle.ViewModel;

/**
 * The view model the list screens with an options balloon share through their activity.
 */
public class SharedViewModel extends ViewModel {
}
