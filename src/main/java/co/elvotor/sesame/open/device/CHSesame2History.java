/*
 * One record held in public final fields with matching getters. type is normally one of the five
 * constants below, and recordID is what CHSesame2.getHistories takes as its cursor.
 */
package co.elvotor.sesame.open.device;

import java.util.Date;

/**
 * One history record of a Sesame 2: what happened (type), when, and the tag of whoever did it
 * (empty for a hand on the thumb turn or an auto-lock).
 */
public class CHSesame2History {
    /**
     * Known values of type. The constructor does not check type, so a record with any other byte
     * still builds.
     */
    public static final byte BLE_LOCK = 1;
    public static final byte BLE_UNLOCK = 2;
    public static final byte AUTOLOCK = 3;
    public static final byte MANUAL_LOCKED = 4;
    public static final byte MANUAL_UNLOCKED = 5;

    public final int recordID;
    public final byte type;
    public final Date date;
    /**
     * The caller's array itself is stored, not a copy, so later changes to that array show through
     * here.
     */
    public final byte[] historyTag;

    public CHSesame2History(int recordID, byte type, Date date, byte[] historyTag) {
        this.recordID = recordID;
        this.type = type;
        this.date = date;
        this.historyTag = historyTag;
    }

    public int getRecordID() {
        return this.recordID;
    }

    public byte getType() {
        return this.type;
    }

    public Date getDate() {
        return this.date;
    }

    public byte[] getHistoryTag() {
        return this.historyTag;
    }

    /** The tag as text (the tags the app writes are UTF-8 names). */
    public String getTagText() {
        return new String(this.historyTag, java.nio.charset.StandardCharsets.UTF_8);
    }
}
