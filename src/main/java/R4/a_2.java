package R4;

/**
 * The barcode formats that the writers take.
 */
public enum a_2 {
    UPC_A, EAN_13;

    /** The same format of the barcode library. */
    public com.google.zxing.BarcodeFormat zxing() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
