/*
 * Serves the app object's own view model store, so every caller gets the same store and its view
 * models last as long as the app.
 */
package state;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import co.elvotor.app.ElvoTorApp;

/**
 * Owns the view models that live as long as the app: they are kept in the app's store.
 */
public final class AppStateController implements ViewModelStoreOwner {
    public final ElvoTorApp app;

    public AppStateController(ElvoTorApp app) {
        this.app = app;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return this.app.viewModelStore;
    }
}
