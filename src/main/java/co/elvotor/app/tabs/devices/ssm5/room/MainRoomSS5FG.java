/*
 * Adapts the shared room screen MainRoomFG to a Sesame 5 by overriding its hooks: the lock button
 * listener, the settings navigation target, the history loader and the record conversion.
 * loadHistory fetches CHSesame5 histories from a given point and hands the result to showHistory.
 * toSesame2Histories turns each record into a CHSesame2History, so the base screen lists them as
 * Sesame 2 records.
 */
package co.elvotor.app.tabs.devices.ssm5.room;

import android.view.View;

import app.ble.ActionHandler;

import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.ssm2.room.MainRoomFG;
import co.elvotor.sesame.open.device.CHSesame2History;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesame5History;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The room of a Sesame 5: as a Sesame 2's, its lock button a one-tap toggle through ActionHandler
 * kind 4 (a buzz, then the toggle).
 */
public final class MainRoomSS5FG extends MainRoomFG {

    @Override
    protected View.OnClickListener lockClickListener() {
        // One ActionHandler is made per call, and its invoke serves as the listener for every tap.
        ActionHandler toggle = new ActionHandler(this, 4, this.device);
        return toggle::invoke;
    }

    @Override
    protected int settingsAction() {
        return R.id.to_ssm5Setting;
    }

    @Override
    protected void loadHistory(Integer from) {
        ((CHSesame5) this.device).getHistories(from, r -> {
            showHistory(r, from);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected List toSesame2Histories(List records) {
        ArrayList<CHSesame2History> histories = new ArrayList<>();
        for (Object each : records) {
            CHSesame5History record = (CHSesame5History) each;
            // The copy keeps the record ID, type, date and history tag, in that constructor order;
            // each element must be a CHSesame5History or the cast throws.
            histories.add(new CHSesame2History(record.getRecordID(), record.getType(), record.getDate(), record.getHistoryTag()));
        }
        return histories;
    }
}
