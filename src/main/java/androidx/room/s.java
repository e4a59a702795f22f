package androidx.room;

/**
 * The outcome of checking a database's schema (RoomOpenHelper.ValidationResult), made from the
 * message first and the verdict second.
 */
public class s extends RoomOpenHelper.ValidationResult {
    public s(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
