package app.colorpicker;

/**
 * A device screen that device status listeners report to.
 */
public interface DeviceSettingHost {
}
