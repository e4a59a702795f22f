/*
 * Drives the settings screen of the Touch Pro keypad selected in the shared device view model.
 * onViewCreated wires six rows to one click listener class, told apart by an index, and hands the
 * cardItems list to a one-layout adapter. onResume then makes the keypad report to this screen,
 * fills in the name, the lock count and the status, and asks the keypad for its locks.
 * uploadSubCfps sends one type of entry list for a given device to the account manager, and
 * submitSubCfps does this for the selected keypad. The title of the locks list is kept in step by
 * onCardsUpdated, which updateViews also calls.
 */
package co.elvotor.app.tabs.devices.ssmtouchpro.setting;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.colorpicker.BaseDeviceFragment;
import app.device.info.DeviceInfoHelper;
import app.device.list.GenericAdapter;
import app.devices.listeners.CardItem;
import app.devices.listeners.SesameResultMapper;
import app.devices.listeners.TouchProDelegate;
import app.devices.listeners.TouchProSettingClickListener;
import co.elvotor.app.R;
import co.elvotor.sesame.open.CHAccountManager;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameTouchPro;
import co.elvotor.sesame.server.dto.CHcfp;
import co.elvotor.sesame.server.dto.ChSubCfp;
import ui.binding.TouchProSettingBinding;

/**
 * Settings of a Touch Pro / Face Pro keypad: its status and battery, the rows that open its cards,
 * passcodes, fingerprints, faces and palms, and the locks the keypad opens (its SSM2 keys), which
 * are kept on the server too.
 */
public final class SesameTouchProSettingFG extends BaseDeviceFragment<TouchProSettingBinding> {
    /**
     * Rows of the locks list. The adapter is built on this same list object, so the list must be
     * changed in place and not replaced. onCardsUpdated counts it for the title.
     */
    public final ArrayList<CardItem> cardItems = new ArrayList<>();
    public boolean keysUpdated;

    @Override
    public final ViewBinding getViewBinder() {
        return TouchProSettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Each row gets its own TouchProSettingClickListener on this fragment. The second argument is
     * the only thing that differs between them, running from 0 for the cards row to 5 for the
     * add-lock row.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TouchProSettingBinding bind = getBind();
        bind.cardsRow.setOnClickListener(new TouchProSettingClickListener(this, 0));
        bind.passCodesRow.setOnClickListener(new TouchProSettingClickListener(this, 1));
        bind.fingerprintsRow.setOnClickListener(new TouchProSettingClickListener(this, 2));
        bind.facesRow.setOnClickListener(new TouchProSettingClickListener(this, 3));
        bind.palmsRow.setOnClickListener(new TouchProSettingClickListener(this, 4));
        bind.addLockerRow.setOnClickListener(new TouchProSettingClickListener(this, 5));
        bind.cardList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Every item uses the locker_item_simple layout, and each row's holder is given this
        // fragment.
        bind.cardList.setAdapter(new GenericAdapter(this.cardItems) {
            @Override
            public int viewTypeOf(Object item) {
                return R.layout.locker_item_simple;
            }

            @Override
            public RecyclerView.ViewHolder createViewHolder(View row, int viewType) {
                return new LockerKeyViewHolder(row, SesameTouchProSettingFG.this);
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The keypad reports to this screen from now on (a list screen opened from here took its
        // reports over): its status, battery and the locks it holds, which it is asked for.
        CHSesameTouchPro device = (CHSesameTouchPro) getDeviceViewModel().selectedDevice.getValue();
        TouchProDelegate delegate = new TouchProDelegate(this);
        // This replaces the keypad's delegate and must come before the calls below, so that any
        // report they cause reaches the new delegate.
        device.setDelegate(delegate);
        updateViews();
        showStatus(device.getDeviceStatus(), device);
        // Runs the delegate's mechanical-status handling once with the current device, so the
        // screen fills from present values without waiting for the keypad's next report.
        delegate.onMechStatus(device);
        device.getSesames(new SesameResultMapper(21));
    }

    /**
     * Shows the keypad's name and the number of locks it opens.
     */
    public final void updateViews() {
        CHDevices device = getDeviceViewModel().selectedDevice.getValue();
        TouchProSettingBinding bind = getBind();
        // Without a device or a binding, the call ends and nothing changes.
        if (device == null || bind == null) {
            return;
        }
        bind.nameText.setText(DeviceInfoHelper.getName(device));
        onCardsUpdated();
    }

    /**
     * The status is written with String.valueOf, so a null status shows as the text null.
     */
    public final void showStatus(CHDeviceStatus status, CHDevices device) {
        TouchProSettingBinding bind = getBind();
        if (bind != null) {
            bind.statusText.setText(String.valueOf(status));
        }
    }

    /**
     * The list of locks changed: the section title shows their number.
     */
    public final void onCardsUpdated() {
        // The count is the cardItems size at this moment; for example, 3 locks fill the
        // touchpro_lockers string with 3.
        getBind().lockerTitle.setText(getString(R.string.touchpro_lockers, this.cardItems.size()));
    }

    /**
     * Uploads the keypad's entries of one type ("d" locks, "c" cards, "p" passcodes, "f"
     * fingerprints) to the server.
     */
    public final void submitSubCfps(String type, ArrayList<ChSubCfp> list) {
        uploadSubCfps(getDeviceViewModel().selectedDevice.getValue(), type, list);
    }

    /**
     * This method is static, so it works for any device and not only the selected one. The device
     * id becomes a string and goes, with the type and the list, into one CHcfp sent through the
     * account manager. The device must not be null, because its id is read.
     */
    public static void uploadSubCfps(CHDevices device, String type, ArrayList<ChSubCfp> list) {
        CHAccountManager.INSTANCE.cfp(new CHcfp(String.valueOf(device.getDeviceId()), type, list), new SesameResultMapper(20));
    }
}
