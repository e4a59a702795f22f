/*
 * Holds the shared preferences in one static field next to the entries read from it. Every
 * accessor returns that same field, which stays null until assigned.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's preferences: the default shared preferences, which the app sets at start, and the
 * keys of the values kept there.
 */
public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();
    /**
     * Companion is the same object as INSTANCE, not a second store.
     */
    public static final PreferenceStore Companion = INSTANCE;

    /**
     * Whether the friend list is loaded again when it is shown again.
     */
    public static final PreferenceEntry newShownFriend = new PreferenceEntry(true);

    /**
     * The references of the stored properties, in the order they are declared.
     */
    public static final R5.c_2[] delegatedProperties = {new M5.c_2("preferences"), new M5.c_2("newShownFriend")};

    /**
     * This field is static and mutable, so it must be assigned before any accessor's result is
     * used.
     */
    public static SharedPreferences preferences;

    public static SharedPreferences preferences() {
        return preferences;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static SharedPreferences getPrefs() {
        return preferences;
    }

    public static SharedPreferences prefs() {
        return preferences;
    }
}
