/*
 * Holds one boolean default, fixed when the entry is made.
 */
package prefs;

/**
 * A boolean setting kept in the app's preferences: defaultValue is its value until it is set.
 */
public final class PreferenceEntry {
    public final boolean defaultValue;

    public PreferenceEntry(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
