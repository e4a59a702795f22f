package app.colorpicker;

import co.elvotor.server.CHUser;

/**
 * A user row listed under a guest key: index is its place under the key, total the key's user count.
 */
public final class UserItem {
    public final CHUser user;
    public int index;
    public int total;

    public UserItem(CHUser user) {
        this.user = user;
    }
}
