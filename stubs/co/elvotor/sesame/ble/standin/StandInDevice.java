// Stands in for the firmware every device shares: advertising, registration by EC P-256 key
// exchange, login by HMAC-SHA256 of a nonce, reset, version and time.
package co.elvotor.sesame.ble.standin;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One stand-in device. A frame from the phone is an item code and its data; the device answers
 * 0x07, item, result, payload, and tells unasked 0x08, item, payload. Result codes: 0 success,
 * 1 refused, 2 not found, 4 not logged in, 5 bad signature.
 */
abstract class StandInDevice {
    static final byte REGISTRATION = 1;
    static final byte LOGIN = 2;
    static final byte HISTORY = 4;
    static final byte VERSION_TAG = 5;
    static final byte RESET = 6;
    static final byte TIME = 8;
    static final byte AUTOLOCK = 9;
    static final byte MECH_SETTING = 10;
    static final byte MECH_STATUS = 11;
    static final byte LOCK = 12;
    static final byte UNLOCK = 13;
    static final byte INITIAL = 14;

    static final byte OK = 0;
    static final byte REFUSED = 1;
    static final byte NOT_FOUND = 2;
    static final byte NOT_LOGGED_IN = 4;
    static final byte BAD_SIGNATURE = 5;

    final UUID id = UUID.randomUUID();
    final int productType;
    final SecureRandom random = new SecureRandom();
    StandInRadio radio;
    String address;
    byte[] secretKey;
    StandInRadio.StandInLink link;
    byte[] nonce;
    boolean loggedIn;
    long clockOffset;

    StandInDevice(int productType) {
        this.productType = productType;
    }

    byte[] advertisement() {
        ByteBuffer data = ByteBuffer.allocate(18);
        data.put((byte) this.productType).put((byte) (this.secretKey != null ? 1 : 0));
        data.putLong(this.id.getMostSignificantBits()).putLong(this.id.getLeastSignificantBits());
        return data.array();
    }

    void connected(StandInRadio.StandInLink link) {
        this.link = link;
        this.loggedIn = false;
        this.nonce = new byte[4];
        this.random.nextBytes(this.nonce);
        publish(INITIAL, this.nonce);
    }

    void disconnected(StandInRadio.StandInLink link) {
        if (this.link == link) {
            this.link = null;
            this.loggedIn = false;
        }
    }

    void receive(StandInRadio.StandInLink link, byte[] frame) {
        this.link = link;
        byte item = frame[0];
        byte[] data = Arrays.copyOfRange(frame, 1, frame.length);
        switch (item) {
            case REGISTRATION:
                register(data);
                return;
            case LOGIN:
                login(data);
                return;
            default:
                if (!this.loggedIn) {
                    respond(item, NOT_LOGGED_IN, new byte[0]);
                    return;
                }
                break;
        }
        switch (item) {
            case RESET:
                this.secretKey = null;
                this.loggedIn = false;
                onReset();
                respond(item, OK, new byte[0]);
                this.radio.advertise(this);
                return;
            case VERSION_TAG:
                respond(item, OK, "standin-1.0".getBytes(StandardCharsets.UTF_8));
                return;
            case TIME:
                setTime(data);
                respond(item, OK, new byte[0]);
                return;
            default:
                command(item, data);
        }
    }

    private void register(byte[] data) {
        if (this.secretKey != null) {
            respond(REGISTRATION, REFUSED, new byte[0]);
            return;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair own = generator.generateKeyPair();
            ECPublicKey ownPublic = (ECPublicKey) own.getPublic();
            ECPoint phonePoint = new ECPoint(new BigInteger(1, Arrays.copyOfRange(data, 0, 32)), new BigInteger(1, Arrays.copyOfRange(data, 32, 64)));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(own.getPrivate());
            agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(phonePoint, ownPublic.getParams())), true);
            this.secretKey = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()), 16);
            setTime(Arrays.copyOfRange(data, 64, 68));
            respond(REGISTRATION, OK, concat(concat(unsigned32(ownPublic.getW().getAffineX()), unsigned32(ownPublic.getW().getAffineY())), registrationInfo()));
            this.radio.advertise(this);
        } catch (Exception e) {
            respond(REGISTRATION, REFUSED, new byte[0]);
        }
    }

    private void login(byte[] data) {
        if (this.secretKey == null) {
            respond(LOGIN, REFUSED, new byte[0]);
            return;
        }
        byte[] expected;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(this.secretKey, "HmacSHA256"));
            expected = Arrays.copyOf(mac.doFinal(this.nonce), 4);
        } catch (Exception e) {
            respond(LOGIN, REFUSED, new byte[0]);
            return;
        }
        if (!MessageDigest.isEqual(expected, Arrays.copyOfRange(data, 2, 6))) {
            respond(LOGIN, BAD_SIGNATURE, new byte[0]);
            return;
        }
        setTime(Arrays.copyOfRange(data, 6, 10));
        this.loggedIn = true;
        respond(LOGIN, OK, loginInfo());
    }

    void setTime(byte[] seconds) {
        long phone = ByteBuffer.wrap(seconds).getInt() & 0xFFFFFFFFL;
        this.clockOffset = phone - System.currentTimeMillis() / 1000;
    }

    /** The device's clock, in seconds since 1970. */
    long now() {
        return System.currentTimeMillis() / 1000 + this.clockOffset;
    }

    /** The time (big-endian), the firmware byte and spare bytes that a login reply starts with. */
    byte[] loginHeader(int historyCount) {
        ByteBuffer header = ByteBuffer.allocate(8);
        header.putInt((int) now()).put((byte) 1).put((byte) 0).put((byte) historyCount).put((byte) 0);
        return header.array();
    }

    /** What the registration reply carries after the device's public key. */
    abstract byte[] registrationInfo();

    /** The login reply. */
    abstract byte[] loginInfo();

    /** A command of a logged-in phone. */
    abstract void command(byte item, byte[] data);

    /** The device forgot its registration. */
    void onReset() {
    }

    void respond(byte item, byte result, byte[] payload) {
        if (this.link != null) {
            this.link.notifyFrame(concat(new byte[]{0x07, item, result}, payload));
        }
    }

    void publish(byte item, byte[] payload) {
        if (this.link != null) {
            this.link.notifyFrame(concat(new byte[]{0x08, item}, payload));
        }
    }

    static byte[] concat(byte[] first, byte[] second) {
        byte[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    static byte[] le16(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    static int s16(byte[] bytes, int index) {
        return (short) ((bytes[index] & 0xFF) | ((bytes[index + 1] & 0xFF) << 8));
    }

    static byte[] le32(long value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    private static byte[] unsigned32(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[32];
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, out, 32 - length, length);
        return out;
    }
}
