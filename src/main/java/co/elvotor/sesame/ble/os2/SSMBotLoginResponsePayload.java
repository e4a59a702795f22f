/*
 * Splits a response byte array into a system time, a firmware byte, a history count and two raw
 * blocks. It then builds CHSesameBotMechStatus from the status block and CHSesameBotMechSettings
 * from the first seven setting bytes. All parsing happens once in the constructor, and the setters
 * replace only the time, the firmware byte and the wrappers.
 */
package co.elvotor.sesame.ble.os2;

import java.util.Arrays;

import co.elvotor.sesame.open.device.CHSesameBotMechSettings;
import co.elvotor.sesame.open.device.CHSesameBotMechStatus;
import co.elvotor.sesame.utils.DataExtentionKt;

public final class SSMBotLoginResponsePayload {

    private final byte[] mech_setting_t;
    private final byte[] mech_status_t;
    private final byte historyCnt;
    private byte fw_version;
    private CHSesameBotMechSettings SSMBotMechSetting;
    private CHSesameBotMechStatus SSMBotMechStatus;
    private long systemTime;

    /**
     * Needs at least 8 bytes, or the slice at index 8 throws. Short blocks are zero-padded by
     * Arrays.copyOfRange, and the inclusive ends make 8..19 give 12 bytes and 20..27 give 8.
     */
    public SSMBotLoginResponsePayload(byte[] payload) {
        systemTime = DataExtentionKt.toBigLong(Arrays.copyOfRange(payload, 0, 4));
        fw_version = payload[4];
        historyCnt = payload[6];
        mech_setting_t = ByteRangeUtils.copyRange(payload, 8, 19);
        mech_status_t = ByteRangeUtils.copyRange(payload, 20, 27);
        SSMBotMechStatus = new CHSesameBotMechStatus(mech_status_t);
        // Only payload bytes 8 to 14 reach the settings object. Bytes 15 to 19 are kept only in
        // the raw array that getMech_setting_t returns.
        SSMBotMechSetting = new CHSesameBotMechSettings(mech_setting_t[0], mech_setting_t[1], mech_setting_t[2], mech_setting_t[3], mech_setting_t[4], mech_setting_t[5], mech_setting_t[6]);
    }

    public byte getFw_version() {
        return fw_version;
    }

    public void setFw_version(byte fw_version) {
        this.fw_version = fw_version;
    }

    public CHSesameBotMechSettings getSSMBotMechSetting() {
        return SSMBotMechSetting;
    }

    public void setSSMBotMechSetting(CHSesameBotMechSettings SSMBotMechSetting) {
        this.SSMBotMechSetting = SSMBotMechSetting;
    }

    public CHSesameBotMechStatus getSSMBotMechStatus() {
        return SSMBotMechStatus;
    }

    public void setSSMBotMechStatus(CHSesameBotMechStatus SSMBotMechStatus) {
        this.SSMBotMechStatus = SSMBotMechStatus;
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
