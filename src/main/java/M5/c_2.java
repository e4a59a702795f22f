/*
 * Holds only a name in t and adds no behaviour to the R5.c_2 interface.
 */
package M5;

/**
 * A reference to a named property; t is its name.
 */
public class c_2 implements R5.c_2 {
    public final String t;

    public c_2(String name) {
        this.t = name;
    }
}
