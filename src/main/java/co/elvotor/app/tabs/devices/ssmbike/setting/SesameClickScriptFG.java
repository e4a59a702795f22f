/*
 * Edits a Bot2 click script as a list of ClickScriptItem rows in a RecyclerView and keeps it in
 * step with the device. loadScript reads the script at the index stored under a per-device
 * preference key, and ScriptResult kind 0 delivers it. addStep appends a row, and saveScript sends
 * all rows in list order, with ScriptResult kind 1 confirming. Each request turns on the swipe
 * spinner, and onItemCountChanged or the result handler turns it off. The fields outlive the view,
 * so once loaded is true a recreated view shows the rows held instead of reading again.
 */
package co.elvotor.app.tabs.devices.ssmbike.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.viewbinding.ViewBinding;
import app.ble.ClickScriptEditor;
import app.clickscript.ClickScriptItem;
import app.clickscript.ClickScriptTarget;
import app.clickscript.ItemMoveCallback;
import app.colorpicker.BaseDeviceFragment;
import co.elvotor.app.R;
import co.elvotor.sesame.open.device.Bot2Action;
import co.elvotor.sesame.open.device.CHSesameBot2;
import kotlin.Lazy;
import kotlin.LazyKt;
import prefs.PreferenceStore;
import ui.binding.CardSettingBinding;

/**
 * The click-script editor of a Bot2: the steps of the script the Bot2 runs (an action and a delay
 * each), which can be added, deleted, reordered, changed and saved back to the Bot2.
 */
public final class SesameClickScriptFG extends BaseDeviceFragment<CardSettingBinding> {
    /**
     * The index saveScript writes to; nothing in this class sets it, so it stays 0 unless set from
     * outside.
     */
    public int scriptIndex;
    /**
     * Starts empty; saveScript sends whatever bytes are held here as the script name.
     */
    public byte[] scriptNameBytes = new byte[0];
    public String scriptName = "";
    /**
     * The list handed to the adapter; saveScript walks it in order, so its order is the step order
     * on the Bot2.
     */
    public final ArrayList<ClickScriptItem> scriptItems = new ArrayList<>();
    public boolean scriptLoaded;
    public boolean actionsLoaded;
    /**
     * When true, a recreated view skips the read and only refreshes the count from the rows
     * already held.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Both are resolved on first use by ClickScriptTarget kinds 0 and 1: the device, used as a
     * CHSesameBot2, and the String preference key for the script index.
     */
    public final Lazy deviceLazy = LazyKt.lazy(new ClickScriptTarget(this, 0));
    public final Lazy scriptIndexKey = LazyKt.lazy(new ClickScriptTarget(this, 1));
    public ClickScriptEditor adapter;

    @Override
    public ViewBinding getViewBinder() {
        return CardSettingBinding.bind(getLayoutInflater().inflate(R.layout.click_script_setting, null, false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CardSettingBinding bind = getBind();
        this.adapter = new ClickScriptEditor(this, this.scriptItems, 0);
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        bind.recyclerView.setAdapter(this.adapter);
        // Drag reordering goes through ItemMoveCallback on the same adapter.
        new ItemTouchHelper(new ItemMoveCallback(this.adapter)).attachToRecyclerView(bind.recyclerView);
        bind.modeOnButton.setOnClickListener(v -> addStep());
        bind.modeOffButton.setOnClickListener(v -> saveScript());
        // Pulling down runs loadScript again.
        bind.swipeRefresh.setOnRefreshListener(this::loadScript);
        if (!this.loaded.get()) {
            loadScript();
        } else {
            onItemCountChanged(this.scriptItems.size());
        }
    }

    /**
     * Reads the script the Bot2 runs (its index is kept per device) from the Bot2.
     */
    public void loadScript() {
        getBind().swipeRefresh.setRefreshing(true);
        // A device with no stored index reads script 0.
        int index = PreferenceStore.getPreferences().getInt((String) this.scriptIndexKey.getValue(), 0);
        ((CHSesameBot2) this.deviceLazy.getValue()).getScript(index, new ScriptResult(this, index, 0));
    }

    /**
     * Adds a step at the end: the arm goes forward for one second.
     */
    public void addStep() {
        // The new row's label is the list size before adding; e.g. three existing steps give "3".
        this.scriptItems.add(new ClickScriptItem(String.valueOf(this.scriptItems.size()), 1, 10));
        // notifyDataSetChanged rebinds every row, then the count line is refreshed.
        this.adapter.notifyDataSetChanged();
        onItemCountChanged(this.scriptItems.size());
    }

    /**
     * Writes the steps, in their order, to the Bot2 as its script.
     */
    public void saveScript() {
        ArrayList<Bot2Action> actions = new ArrayList<>();
        for (ClickScriptItem item : this.scriptItems) {
            // Both fields are narrowed to a byte, so values above 127 wrap to negative; e.g. a
            // goTime of 200 is sent as −56.
            actions.add(new Bot2Action(Bot2Action.Type.of((byte) item.actionType), (byte) item.goTime));
        }
        // The spinner stays on until ScriptResult kind 1 reports success or failure.
        getBind().swipeRefresh.setRefreshing(true);
        ((CHSesameBot2) this.deviceLazy.getValue()).setScript(this.scriptIndex, this.scriptNameBytes, actions, new ScriptResult(this, this.scriptIndex, 1));
    }

    /**
     * Shows the number of steps once the script is read or a step comes or goes.
     */
    public void onItemCountChanged(int count) {
        CardSettingBinding bind = getBind();
        bind.countText.setText(getString(R.string.script_step_count, this.scriptName, count));
        // Hiding the inactive layout and stopping the spinner here also ends the loading state
        // after a read.
        bind.inactiveLayout.setVisibility(View.GONE);
        bind.swipeRefresh.setRefreshing(false);
    }
}
