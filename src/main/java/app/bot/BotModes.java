/*
 * Each constant carries the string resource of its label; modeOf reads a Bot's mechanical settings
 * and i18nResources gives the label for the chosen constant.
 */
package app.bot;

import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHSesameBotMechSettings;

/**
 * How a Bot moves when it is told to: back and forth between lock and unlock, or one press.
 */
public enum BotModes {
    NORMAL(R.string.bot_mode_normal),
    CLICK(R.string.bot_mode_click);

    public final int nameRes;

    BotModes(int nameRes) {
        this.nameRes = nameRes;
    }

    /**
     * The mode the Bot's settings hold: button mode 1 is one press, anything else lock and unlock.
     */
    public static BotModes modeOf(CHSesameBotMechSettings settings) {
        // Example: button mode 1 gives CLICK; 0 or 2 both give NORMAL.
        return settings.getButtonMode() == 1 ? CLICK : NORMAL;
    }

    /**
     * The string resource that names the mode.
     */
    public final int i18nResources() {
        return this.nameRes;
    }
}
