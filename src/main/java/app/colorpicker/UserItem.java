/*
 * Wraps a CHUser as a section-header row titled by the nickname, or by the email only when the
 * nickname is null, so an empty nickname still wins; index and total stay 0 until set.
 */
package app.colorpicker;

import app.settings.SectionHeader;
import co.elvotor.server.CHUser;

/**
 * A user row listed under a guest key: index is its place under the key, total the key's user count.
 */
public final class UserItem implements SectionHeader {
    public final CHUser user;
    public int index;
    public int total;

    public UserItem(CHUser user) {
        this.user = user;
    }

    @Override
    public String getTitle() {
        return this.user.getNickname() != null ? this.user.getNickname() : this.user.getEmail();
    }
}
