/*
 * Keeps per-device values in the app's shared preferences under keys made of a short prefix plus
 * the device id text. For device id 42 the level is under "kl42", the rank under "ra42", the area
 * under "la42", "lo42" and "rd42", and the name under plain "42". Getters return a fixed default
 * when nothing is stored. Setters write with apply(), which updates the in-memory values at once
 * and saves to disk in the background, so a read right after a set sees the new value.
 */
package app.device.info;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import co.elvotor.app.R;
import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHProductModel;

import prefs.PreferenceStore;

/**
 * What the app keeps about each device beside its key, in the preferences: its name (under the
 * device id, as the lists read it), its rank in the list, the key level, the map area and
 * switches. The app calls one value by several names.
 */
public final class DeviceInfoHelper {
    private static SharedPreferences prefs() {
        return PreferenceStore.getPrefs();
    }

    /**
     * The id text is both the whole name key and the suffix of every other key, so two devices
     * whose ids print the same share all their values.
     */
    private static String id(CHDevices device) {
        return String.valueOf(device.getDeviceId());
    }

    public static String getName(CHDevices device) {
        // With no stored name the model's name is returned, so two unnamed devices of one model
        // show the same text.
        return prefs().getString(id(device), getDefaultName(device.getProductModel()));
    }

    public static String nickname(CHDevices device) {
        return getName(device);
    }

    public static String getNickname(CHDevices device) {
        return getName(device);
    }

    public static String getStoredName(CHDevices device) {
        return getName(device);
    }

    public static CharSequence label(CHDevices device) {
        return getName(device);
    }

    public static Object toDeviceInfo(CHDevices device) {
        return getName(device);
    }

    public static void setNickname(CHDevices device, String name) {
        // Writes under the bare id, the same key getName reads, so the new name shows on the next
        // read.
        prefs().edit().putString(id(device), name).apply();
    }

    public static String getDefaultName(CHProductModel model) {
        return model.deviceModelName();
    }

    public static String productName(CHProductModel model) {
        return getDefaultName(model);
    }

    public static String getModelName(CHProductModel model) {
        return getDefaultName(model);
    }

    /**
     * The key level: 0 owner, 1 manager, 2 guest.
     */
    public static int getLevel(CHDevices device) {
        // Returns 0, the owner level, when nothing is stored under "kl" plus the id.
        return prefs().getInt("kl" + id(device), 0);
    }

    public static int keyLevel(CHDevices device) {
        return getLevel(device);
    }

    public static int getKeyLevel(CHDevices device) {
        return getLevel(device);
    }

    public static int typeOf(CHDevices device) {
        return getLevel(device);
    }

    public static String keyOf(CHDevices device) {
        return getName(device);
    }

    public static void setKeyLevel(CHDevices device, int level) {
        prefs().edit().putInt("kl" + id(device), level).apply();
    }

    public static CharSequence getLevelText(Fragment fragment, int level) {
        // Any level besides 0 and 1, for example 5 or -1, gets the guest text.
        return fragment.getString(level == 0 ? R.string.key_level_owner : level == 1 ? R.string.key_level_manager : R.string.key_level_guest);
    }

    public static CharSequence formatKeyLevel(Fragment fragment, Integer level) {
        // A null level becomes 2 first, so it also shows the guest text.
        return getLevelText(fragment, level == null ? 2 : level);
    }

    public static CharSequence formatKeyCount(Fragment fragment, int level) {
        return getLevelText(fragment, level);
    }

    /**
     * The place in the device list: the list keeps larger ranks first.
     */
    public static int getRank(CHDevices device) {
        // Devices with no stored rank read 0 and so sit below every positive rank.
        return prefs().getInt("ra" + id(device), 0);
    }

    public static long sortKey(CHDevices device) {
        return getRank(device);
    }

    public static int getStoredOrder(CHDevices device) {
        return getRank(device);
    }

    public static void setRegistered(CHDevices device, boolean registered) {
        prefs().edit().putBoolean("rg" + id(device), registered).apply();
    }

    public static String getDeviceKey(CHDevices device) {
        // A device with no key object gives null instead of throwing.
        CHDevice key = device.getKey();
        return key == null ? null : key.getSecretKey();
    }

    public static int getIconRes(CHDevices device) {
        return iconResId(device);
    }

    public static int iconResId(CHDevices device) {
        // Both Bot models share one icon and both bike models share another; any model not named
        // here falls to the touch icon.
        switch (device.getProductModel()) {
            case SS2: return R.drawable.ic_ss2;
            case SS5: return R.drawable.ic_ss5;
            case WM2: return R.drawable.ic_wm2;
            case Hub3: return R.drawable.ic_hub3;
            case SesameBot1:
            case SesameBot2: return R.drawable.ic_bot;
            case BiKeLock:
            case BiKeLock2: return R.drawable.ic_bike;
            default: return R.drawable.ic_touch;
        }
    }

    /**
     * Whether the hands-free lock of the map screen is on.
     */
    public static void setOption(CHDevices device, boolean enabled) {
        prefs().edit().putBoolean("nh" + id(device), enabled).apply();
    }

    public static boolean isWidgetEnabled(CHDevices device) {
        return prefs().getBoolean("wg" + id(device), false);
    }

    public static double getLatitude(CHDevices device) {
        // Coordinates are stored as float, so the double returned keeps only float precision,
        // about seven significant digits; 0 is returned when nothing is stored.
        return prefs().getFloat("la" + id(device), 0f);
    }

    public static double getLongitude(CHDevices device) {
        return prefs().getFloat("lo" + id(device), 0f);
    }

    public static void setLatitude(CHDevices device, float latitude) {
        prefs().edit().putFloat("la" + id(device), latitude).apply();
    }

    public static void setLongitude(CHDevices device, float longitude) {
        prefs().edit().putFloat("lo" + id(device), longitude).apply();
    }

    /**
     * The radius of the device's area in metres.
     */
    public static float getRadius(CHDevices device) {
        // 100 metres is returned for a device whose radius was never stored.
        return prefs().getFloat("rd" + id(device), 100f);
    }

    public static void setOutOfRange(CHDevices device, boolean outOfRange) {
        prefs().edit().putBoolean("or" + id(device), outOfRange).apply();
    }
}
