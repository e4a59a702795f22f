/*
 * onResume takes the keypad's delegate, asks for the card mode and calls requestCards, which
 * swipe-to-refresh also calls. Cards listed over Bluetooth arrive through the start, receive and
 * end callbacks. These edit cards and post KeyboardCardsUpdateTask with a case number.
 * updateItemName sends the full list of names to the server through
 * SesameTouchProSettingFG.uploadSubCfps. updateCard is a suspend function written as a state
 * machine that polls the server for card records with a bounded number of tries.
 */
package co.elvotor.app.tabs.devices.ssmtouchpro.setting;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.viewbinding.ViewBinding;
import app.ble.ActionHandler;
import app.ble.ClickScriptEditor;
import app.colorpicker.BaseDeviceFragment;
import app.devices.listeners.CardModeClickListener;
import app.devices.listeners.KeyboardCardsContinuation;
import app.devices.listeners.KeyboardCardsResultHandler;
import app.devices.listeners.KeyboardCardsRetryHandler;
import app.devices.listeners.KeyboardCardsUpdateTask;
import app.devices.listeners.SuiCard;
import co.elvotor.sesame.open.CHAccountManager;
import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchPro;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;
import co.elvotor.sesame.server.dto.ChSubCfp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import ui.binding.CardSettingBinding;

/**
 * The cards a Touch Pro keypad opens its locks with: the keypad lists them over Bluetooth (or the
 * server keeps them when the keypad is reached through the cloud), and the card registration mode
 * is switched here. Card rows offer rename and delete.
 */
public final class SesameKeyboardCards extends BaseDeviceFragment<CardSettingBinding> implements CHSesameTouchProDelegate {
    /**
     * Together with the delay below, a load gives up after 5 requests and about 10 seconds, since
     * a delay follows every request, the last one included.
     */
    public static final int MAX_FETCH_TRIES = 5;
    public static final long FETCH_RETRY_DELAY_MS = 2000L;

    public final ArrayList<SuiCard> cards = new ArrayList<>();
    /**
     * A second name for the same list object, not a copy, so changes made through either name show
     * in both.
     */
    public final ArrayList<SuiCard> cardList = this.cards;

    @Override
    public final ViewBinding getViewBinder() {
        return CardSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CardSettingBinding bind = getBind();
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // ClickScriptEditor mode 6 draws the card rows from this list.
        bind.recyclerView.setAdapter(new ClickScriptEditor(this, this.cards, 6));
        // Mode 1 adds cards (the inactive panel shows), mode 0 uses them (the active panel).
        bind.modeOnButton.setOnClickListener(new CardModeClickListener(1, view, this));
        bind.modeOffButton.setOnClickListener(new CardModeClickListener(0, view, this));
        bind.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestCards();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        CHSesameTouchPro device = (CHSesameTouchPro) getDeviceViewModel().selectedDevice.getValue();
        device.setDelegate(this);
        device.cardModeGet(new KeyboardCardsResultHandler(0, getView(), this));
        requestCards();
    }

    /**
     * Asks the keypad for its cards. Over Bluetooth they come back through onCardReceive; through
     * the cloud ActionHandler 7 loads them from the server.
     */
    public final void requestCards() {
        CHSesameTouchPro device = (CHSesameTouchPro) getDeviceViewModel().selectedDevice.getValue();
        // The device id goes to ActionHandler case 7 as text, together with this screen.
        device.cards(new ActionHandler(this, 7, String.valueOf(device.getDeviceId())));
    }

    /**
     * A card was added to the list from a background load: the count and rows are redrawn.
     */
    public final void onCardListChanged() {
        View view = getView();
        if (view != null) {
            // With no view, nothing is posted, but the list still holds the change.
            view.post(new KeyboardCardsUpdateTask(this, 5));
        }
    }

    /**
     * Keeps the names of the keypad's cards on the server (type "c"): the server keeps the list
     * last sent, so the whole list goes, with the given entry's new name; an empty name leaves the
     * entry out. With refresh the list is redrawn too.
     */
    public final void updateItemName(String id, String name, String type, boolean refresh) {
        ArrayList<ChSubCfp> list = new ArrayList<>();
        // Example: with a:"x" and b:"y", updateItemName("a", "w", "c", true) sends b:"y", a:"w".
        // Only ids and names are sent, not the card type byte, and a null name fails at isEmpty.
        for (SuiCard card : this.cards) {
            if (!card.id.equals(id)) {
                list.add(new ChSubCfp(card.id, card.name));
            }
        }
        if (!name.isEmpty()) {
            list.add(new ChSubCfp(id, name));
        }
        SesameTouchProSettingFG.uploadSubCfps((CHSesameTouchPro) getDeviceViewModel().selectedDevice.getValue(), type, list);
        if (refresh) {
            onCardListChanged();
        }
    }

    public final void removeCard(String id) {
        Iterator<SuiCard> iterator = this.cards.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id.equals(id)) {
                iterator.remove();
            }
        }
    }

    @Override
    public final void onCardReceiveStart(CHSesameConnector device) {
        // Cleared before the listing, so cards removed on the keypad disappear. Case 2 is posted
        // for the emptied list.
        this.cards.clear();
        View view = getView();
        if (view != null) {
            view.post(new KeyboardCardsUpdateTask(this, 2));
        }
    }

    @Override
    public final void onCardReceive(CHSesameConnector device, String id, String name, byte type) {
        // A card with the same id is replaced instead of listed twice, and the new one goes to the
        // end.
        removeCard(id);
        this.cards.add(new SuiCard(type, id, name));
        onCardListChanged();
    }

    @Override
    public final void onCardReceiveEnd(CHSesameConnector device) {
        View view = getView();
        if (view != null) {
            // Case 6 is posted when the listing ends, followed by the usual case 5 redraw.
            view.post(new KeyboardCardsUpdateTask(this, 6));
        }
        onCardListChanged();
    }

    /**
     * A card was added or renamed on the keypad: it goes (back) to the top of the list and its
     * name to the server.
     */
    @Override
    public final void onCardChanged(CHSesameConnector device, String id, String name, byte type) {
        removeCard(id);
        this.cards.add(0, new SuiCard(type, id, name));
        updateItemName(id, name, "c", true);
    }

    @Override
    public final void onCardDelete(CHSesameConnector device, String id) {
        removeCard(id);
        onCardListChanged();
    }

    @Override
    public final void onCardModeChanged(CHSesameConnector device, byte mode) {
        View view = getView();
        if (view != null) {
            // Mode 0 posts case 7, and any other mode posts case 8.
            view.post(new KeyboardCardsUpdateTask(this, mode == 0 ? 7 : 8));
        }
    }

    /**
     * Loads the card records the server keeps for the keypad (the body of fetchCardItems): asks
     * up to MAX_FETCH_TRIES times, FETCH_RETRY_DELAY_MS apart, until KeyboardCardsRetryHandler
     * holds the server's data, and gives that data (a JSON text), or null.
     */
    public static Object updateCard(SesameKeyboardCards outer, String deviceId, String cardType, Continuation completion) {
        KeyboardCardsContinuation cont;
        // The top bit of step marks a resumed call of this same function: it is cleared here and
        // the saved state is reused. Any other completion means a fresh call and gets a new
        // KeyboardCardsContinuation.
        if (completion instanceof KeyboardCardsContinuation && (((KeyboardCardsContinuation) completion).step & Integer.MIN_VALUE) != 0) {
            cont = (KeyboardCardsContinuation) completion;
            cont.step -= Integer.MIN_VALUE;
        } else {
            cont = new KeyboardCardsContinuation(outer, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.step) {
            case 0:
                kotlin.ResultKt.throwOnFailure(cont.result);
                // The arguments are kept in the continuation so they survive suspension.
                // pendingNext holds the screen, cards the device id, object the type, pending the
                // number of requests sent, counter the server data once it arrives, and index the
                // try limit.
                cont.pendingNext = outer;
                cont.cards = deviceId;
                cont.object = cardType;
                cont.pending = new Ref.ShortRef();
                cont.counter = new Ref.ObjectRef();
                cont.index = MAX_FETCH_TRIES;
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(cont.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The loop ends once the handler has put data in counter, or when pending reaches index;
        // pending is a short read as unsigned through & 0xffff. Example: data that arrives during
        // the first delay gives one request and a return after about 2 seconds.
        while (cont.counter.element == null && (cont.pending.element & 0xffff) < cont.index) {
            cont.pending.element++;
            CHAccountManager.INSTANCE.getCfps(cont.cards, cont.object, new KeyboardCardsRetryHandler(cont.pending, cont.counter, cont.index, cont.pendingNext));
            // step is set to 1 before the delay, so the resume enters case 1 and goes straight
            // back to the loop check.
            cont.step = 1;
            // When delay really suspends it returns the marker, which is passed up, and this
            // function runs again when the delay ends.
            if (kotlinx.coroutines.DelayKt.delay(FETCH_RETRY_DELAY_MS, cont) == suspended) {
                return suspended;
            }
        }
        // Null when every try passed without data.
        return cont.counter.element;
    }
}
