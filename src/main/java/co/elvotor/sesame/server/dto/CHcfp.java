/*
 * Holds the device UUID, a type string and a list of ChSubCfp entries, all final. The list is
 * stored and returned by reference, so changes a caller later makes to it show through getCfps.
 */
package co.elvotor.sesame.server.dto;

import java.util.List;

/**
 * A keypad's entries of one type, sent to the server: the device, the type and the entries. The
 * server keeps the list last sent for each device and type.
 */
public final class CHcfp {
    public static final int $stable = 0;
    private final String deviceUUID;
    private final String type;
    private final List<ChSubCfp> cfps;

    public CHcfp(String deviceUUID, String type, List<ChSubCfp> cfps) {
        this.deviceUUID = deviceUUID;
        this.type = type;
        this.cfps = cfps;
    }

    public String getDeviceUUID() {
        return this.deviceUUID;
    }

    public String getType() {
        return this.type;
    }

    public List<ChSubCfp> getCfps() {
        return this.cfps;
    }
}
