/*
 * Maps a key id to one entry of a fixed table of eight colours.
 */
package colors;

/**
 * The colour tag of a guest key: the same key id always gets the same colour.
 */
public final class KeyColors {
    public static final String[] colors = {"#E57373", "#64B5F6", "#81C784", "#FFB74D", "#BA68C8", "#4DB6AC", "#F06292", "#A1887F"};

    public static String fromKeyId(String keyId) {
        // floorMod keeps the index between 0 and 7 for negative hashes: -3 gives 5, where % would
        // give -3. A null keyId throws NullPointerException.
        return colors[Math.floorMod(keyId.hashCode(), colors.length)];
    }
}
