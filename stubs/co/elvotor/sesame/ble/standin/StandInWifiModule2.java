// Stands in for a Wi-Fi Module 2 (model byte 1): it sees three Wi-Fi networks and joins the one it
// is given once it also has a password; it updates its firmware itself, telling the progress.
package co.elvotor.sesame.ble.standin;

import java.nio.charset.StandardCharsets;

/**
 * Items: 80 scan (each network published as 81: signal, SSID), 82 SSID, 83 password, 84 join (the
 * status flags published as 85: 1 access point, 2 network, 4 IoT, 8 password checked), 86 firmware
 * update (the progress published as 87, in percent).
 */
class StandInWifiModule2 extends StandInConnector {
    static final byte SCAN_WIFI = 80;
    static final byte WIFI_SSID = 81;
    static final byte SET_SSID = 82;
    static final byte SET_PASSWORD = 83;
    static final byte CONNECT_WIFI = 84;
    static final byte NETWORK_STATUS = 85;
    static final byte UPDATE_FIRMWARE = 86;
    static final byte OTA_PROGRESS = 87;
    static final String[] NETWORKS = {"HomeNet", "Office-5G", "Guest"};

    String ssid = "";
    String password = "";
    byte network = 0x01;

    StandInWifiModule2() {
        super(1);
    }

    StandInWifiModule2(int productType) {
        super(productType);
    }

    @Override
    byte[] registrationInfo() {
        return new byte[]{this.network};
    }

    @Override
    byte[] loginInfo() {
        byte[] name = this.ssid.getBytes(StandardCharsets.UTF_8);
        return concat(concat(loginHeader(0), new byte[]{this.network, (byte) name.length}), name);
    }

    @Override
    void command(byte item, byte[] data) {
        if (keyCommand(item, data)) {
            return;
        }
        switch (item) {
            case SCAN_WIFI:
                respond(item, OK, new byte[0]);
                for (int i = 0; i < NETWORKS.length; i++) {
                    publish(WIFI_SSID, concat(le16(-40 - 15 * i), NETWORKS[i].getBytes(StandardCharsets.UTF_8)));
                }
                return;
            case SET_SSID:
                this.ssid = new String(data, StandardCharsets.UTF_8);
                respond(item, OK, data);
                return;
            case SET_PASSWORD:
                this.password = new String(data, StandardCharsets.UTF_8);
                respond(item, OK, data);
                return;
            case CONNECT_WIFI:
                respond(item, join() ? OK : REFUSED, new byte[0]);
                return;
            case UPDATE_FIRMWARE:
                respond(item, OK, new byte[0]);
                // The whole update is reported at once, in the three steps 0, 50 and 100, whereas
                // a real firmware update runs for a while.
                for (int percent = 0; percent <= 100; percent += 50) {
                    publish(OTA_PROGRESS, new byte[]{(byte) percent});
                }
                return;
            default:
                hubCommand(item, data);
        }
    }

    /** Joins the network given, if it is one in range and there is a password. */
    boolean join() {
        boolean known = false;
        for (String name : NETWORKS) {
            known |= name.equals(this.ssid);
        }
        // Any password that is not empty joins here. A real access point checks the password, so a
        // wrong one would fail to join.
        if (!known || this.password.isEmpty()) {
            return false;
        }
        this.network = 0x0F;
        publish(NETWORK_STATUS, new byte[]{this.network});
        return true;
    }

    /** An item a Wi-Fi Module 2 does not know. */
    void hubCommand(byte item, byte[] data) {
        respond(item, REFUSED, new byte[0]);
    }

    @Override
    void onReset() {
        super.onReset();
        this.ssid = "";
        this.password = "";
        this.network = 0x01;
    }
}
