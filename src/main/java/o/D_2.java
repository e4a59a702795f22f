package o;

/**
 * String building: e(text) starts a builder with the text.
 */
public final class D_2 {
    public static StringBuilder e(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
