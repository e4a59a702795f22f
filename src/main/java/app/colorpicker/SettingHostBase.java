package app.colorpicker;

/**
 * A screen that hosts setting rows, such as the member list's "add" row.
 */
public interface SettingHostBase {
}
