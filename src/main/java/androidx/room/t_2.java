package androidx.room;

/**
 * Room's open-helper callback (RoomOpenHelper), made from the configuration's short form.
 */
public class t_2 extends RoomOpenHelper {
    public t_2(c_2 configuration, r_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }
}
