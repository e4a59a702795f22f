/*
 * Splits a response byte array into a system time, a firmware byte, a history count and two raw
 * blocks, and wraps the blocks in CHSesame2MechSettings and CHSesame2MechStatus. All parsing
 * happens once in the constructor. The setters replace only the time, the firmware byte and the
 * wrappers, so the raw arrays and history count stay fixed.
 */
package co.elvotor.sesame.ble.os2;

import java.util.Arrays;

import co.elvotor.sesame.open.device.CHSesame2MechSettings;
import co.elvotor.sesame.open.device.CHSesame2MechStatus;
import co.elvotor.sesame.utils.DataExtentionKt;

public final class SSM2LoginResponsePayload {
    private final byte[] mech_setting_t;
    private final byte[] mech_status_t;
    private final byte historyCnt;
    private byte fw_version;
    private CHSesame2MechSettings SSM2MechSetting;
    private CHSesame2MechStatus SSM2MechStatus;
    private long systemTime;

    /**
     * Input shorter than 8 bytes throws, because the slice that starts at index 8 begins past the
     * end. With 8 to 27 bytes, Arrays.copyOfRange zero-pads the blocks. Bytes 5 and 7 are never
     * read.
     */
    public SSM2LoginResponsePayload(byte[] payload) {
        systemTime = DataExtentionKt.toBigLong(Arrays.copyOfRange(payload, 0, 4));
        fw_version = payload[4];
        historyCnt = payload[6];
        // copyRange treats its end as inclusive, so 8..19 yields 12 bytes and 20..27 yields 8.
        mech_setting_t = ByteRangeUtils.copyRange(payload, 8, 19);
        mech_status_t = ByteRangeUtils.copyRange(payload, 20, 27);
        SSM2MechStatus = new CHSesame2MechStatus(mech_status_t);
        SSM2MechSetting = new CHSesame2MechSettings(mech_setting_t);
    }

    public byte getFw_version() {
        return fw_version;
    }

    public void setFw_version(byte fw_version) {
        this.fw_version = fw_version;
    }

    public CHSesame2MechSettings getSSM2MechSetting() {
        return SSM2MechSetting;
    }

    public void setSSM2MechSetting(CHSesame2MechSettings sSM2MechSetting) {
        SSM2MechSetting = sSM2MechSetting;
    }

    public CHSesame2MechStatus getSSM2MechStatus() {
        return SSM2MechStatus;
    }

    public void setSSM2MechStatus(CHSesame2MechStatus sSM2MechStatus) {
        SSM2MechStatus = sSM2MechStatus;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public byte getHistoryCnt() {
        return historyCnt;
    }

    public byte[] getMech_setting_t() {
        return mech_setting_t;
    }

    public byte[] getMech_status_t() {
        return mech_status_t;
    }

}
