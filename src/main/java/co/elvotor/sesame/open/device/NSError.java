/*
 * A checked exception, so callers must catch or declare it. The message goes to getMessage, and
 * domain and code are final and set once.
 */
package co.elvotor.sesame.open.device;

/** An error of the SDK: a message, a domain and a code, as a device or the SDK reports it. */
public class NSError extends Exception {
    private final String domain;
    private final int code;

    public NSError(String message, String domain, int code) {
        super(message);
        this.domain = domain;
        this.code = code;
    }

    public String getDomain() {
        return this.domain;
    }

    public int getCode() {
        return this.code;
    }
}
