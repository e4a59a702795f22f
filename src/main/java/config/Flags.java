/*
 * Immutable set of three switches, for alpha, scale and translation, fixed at construction.
 */
package config;

public final class Flags {
    public final boolean hasAlpha;
    public final boolean hasScale;
    public final boolean hasTranslation;

    public Flags(boolean hasAlpha, boolean hasScale, boolean hasTranslation) {
        this.hasAlpha = hasAlpha;
        this.hasScale = hasScale;
        this.hasTranslation = hasTranslation;
    }
}
