/*
 * Maps four things: the product-type number from advertisements, a display name, the constant's
 * name that the key store writes, and the OS3 flag. getByType reads advertisements and getByModel
 * reads stored keys. Both scan values() and return null when nothing matches, so callers must
 * handle unknown hardware or keys.
 */
package co.elvotor.sesame.open.device;

/** The kinds of device the SDK knows, with the model byte each one advertises. */
public enum CHProductModel {
    SS2(0, "Sesame 2", false),
    WM2(1, "Wi-Fi Module 2", true),
    SesameBot1(2, "Sesame Bot", false),
    BiKeLock(3, "Bike Lock", false),
    SS5(5, "Sesame 5", true),
    BiKeLock2(6, "Bike Lock 2", true),
    SSMOpenSensor(8, "Open Sensor", true),
    SSMTouchPro(9, "Touch Pro", true),
    SSMTouch(10, "Touch", true),
    Hub3(13, "Hub 3", true),
    SSMFace(14, "Face", true),
    SSMFacePro(15, "Face Pro", true),
    SesameBot2(17, "Sesame Bot 2", true);

    private final int productType;
    private final String modelName;
    private final boolean os3;

    CHProductModel(int productType, String modelName, boolean os3) {
        this.productType = productType;
        this.modelName = modelName;
        this.os3 = os3;
    }

    /**
     * The number getByType matches against an advertised model byte.
     */
    public int productType() {
        return this.productType;
    }

    public String deviceModelName() {
        return this.modelName;
    }

    /** The model as the key store writes it. */
    public String deviceModel() {
        // Returns the enum constant's name, so getByModel(m.deviceModel()) gives m back. Renaming
        // a constant makes getByModel return null for keys stored under the old name.
        return name();
    }

    /**
     * True for every model except SS2, SesameBot1 and BiKeLock.
     */
    public boolean isOS3() {
        return this.os3;
    }

    /** The model of an advertised model byte, or null for one the SDK does not know. */
    public static CHProductModel getByType(int productType) {
        // First match wins. Numbers with no constant, such as 4 or 7, give null.
        for (CHProductModel model : values()) {
            if (model.productType == productType) {
                return model;
            }
        }
        return null;
    }

    /** The model a stored key names, or null. */
    public static CHProductModel getByModel(String deviceModel) {
        for (CHProductModel model : values()) {
            // Exact, case-sensitive match on the constant's name. A null argument matches nothing
            // and gives null.
            if (model.name().equals(deviceModel)) {
                return model;
            }
        }
        return null;
    }
}
