package hub3;

/**
 * One IR code learned by a Hub3: its id on the hub and the name the user gave it.
 */
public final class IrCode {
    public final String id;
    public final String name;

    public IrCode(String id, String name) {
        M5.j.e(id, "id");
        M5.j.e(name, "name");
        this.id = id;
        this.name = name;
    }
}
