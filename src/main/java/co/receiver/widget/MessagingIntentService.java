/*
 * Each intent is counted and passed, with this service, to an ActionHandler through
 * getCandyDevices. operateLock is the static step that sends one Sesame, Bot or bike lock its open
 * or close command. Each command carries the device's own history tag, and its result goes to a
 * StaticResponseDispatcher.
 */
package co.receiver.widget;

import android.app.IntentService;
import android.content.Intent;

import app.ble.ActionHandler;

import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;
import co.elvotor.sesame.open.CHDeviceManager;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesameBike;
import co.elvotor.sesame.open.device.CHSesameBike2;
import co.elvotor.sesame.open.device.CHSesameBot;

/**
 * Runs the quick actions of the widget and of the notifications ("open_all", "close_all",
 * "toggle_ssm" followed by a lock's id hash): ActionHandler kind 12 works every widget lock the
 * user holds a key of.
 */
public class MessagingIntentService extends IntentService {
    /** The flags the service's pending intents are made with. */
    public static final int FLAGS = android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_UPDATE_CURRENT;
    /** How many actions the service has run. */
    public static int counter;

    public MessagingIntentService() {
        // The name passed to super names the worker thread on which IntentService handles intents
        // one at a time.
        super("MessagingIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents run one at a time on that worker thread, so this unsynchronized increment is
        // never made by two handlers at once.
        counter++;
        CHDeviceManager.INSTANCE.getCandyDevices(new ActionHandler(intent, 12, this));
    }

    /** Opens (unlocks) or closes (locks) a lock; a bike lock only opens. */
    public static void operateLock(CHDevices device, boolean open) {
        // One dispatcher receives the result of whichever command is sent below.
        StaticResponseDispatcher ignore = new StaticResponseDispatcher(26);
        // The checks run in order and the first match wins. With open false a bike lock matches no
        // branch, and any other device type gets no command at all.
        if (device instanceof CHSesame2) {
            CHSesame2 sesame = (CHSesame2) device;
            if (open) {
                // Every branch passes the device's own getHistoryTag() rather than a tag taken
                // from the intent.
                sesame.unlock(sesame.getHistoryTag(), ignore);
            } else {
                sesame.lock(sesame.getHistoryTag(), ignore);
            }
        } else if (device instanceof CHSesame5) {
            CHSesame5 sesame = (CHSesame5) device;
            if (open) {
                sesame.unlock(sesame.getHistoryTag(), ignore);
            } else {
                sesame.lock(sesame.getHistoryTag(), ignore);
            }
        } else if (device instanceof CHSesameBot) {
            CHSesameBot bot = (CHSesameBot) device;
            if (open) {
                bot.unlock(bot.getHistoryTag(), ignore);
            } else {
                bot.lock(bot.getHistoryTag(), ignore);
            }
        } else if (open && device instanceof CHSesameBike) {
            ((CHSesameBike) device).unlock(device.getHistoryTag(), ignore);
        } else if (open && device instanceof CHSesameBike2) {
            ((CHSesameBike2) device).unlock(device.getHistoryTag(), ignore);
        }
    }
}
