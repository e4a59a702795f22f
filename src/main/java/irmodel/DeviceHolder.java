/*
 * Keeps the selected device in one static live value, so every screen observes the same value.
 */
package irmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * The Hub3 whose IR remotes are shown; set when the IR screens are entered.
 */
public final class DeviceHolder {
    public static final MutableLiveData<Object> current = new MutableLiveData<>();
}
