/*
 * Removes one entry from a keypad settings screen's list and refreshes that screen if its view
 * still exists. The kind decides which screen the target and argument are cast to.
 */
package runnables;

import app.devices.listeners.KeyboardCardsUpdateTask;
import app.devices.listeners.PassCodeViewUpdater;
import app.devices.listeners.SSMKeyboardSecret;
import app.devices.listeners.SuiCard;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode;

/**
 * UI step after the keypad deleted an entry: kind 17 takes a card out of the cards screen, kind 19
 * a passcode out of the passcodes screen, and each refreshes its count and list.
 */
public final class ViewActionRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ViewActionRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only 17 is tested, so every other kind, 19 included, takes the passcode branch, and the
        // target and argument must match that branch or the casts throw.
        switch (this.kind) {
            case 17: {
                SesameKeyboardCards cards = (SesameKeyboardCards) this.target;
                // The list changes even when there is no view, so the data stays current when the
                // screen is shown again.
                cards.cards.remove((SuiCard) this.argument);
                // getView is null once the fragment's view is gone, and then the refresh is
                // skipped and only the list change remains.
                if (cards.getView() != null) {
                    new KeyboardCardsUpdateTask(cards, 5).run();
                }
                return;
            }
            default: {
                SesameKeyboardPassCode passCode = (SesameKeyboardPassCode) this.target;
                passCode.passCodes.remove((SSMKeyboardSecret) this.argument);
                if (passCode.getView() != null) {
                    new PassCodeViewUpdater(passCode, 1).run();
                }
                return;
            }
        }
    }
}
