/*
 * Holds one plain boolean that starts false. It is not observable, so screens must read it
 * themselves.
 */
package login;

import androidx.lifecycle.ViewModel;

/**
 * The state of the verification-code screen: whether a code is being checked now.
 */
public final class RelationshipAccessor extends ViewModel {
    public boolean loading;
}
