/*
 * Lists a lock's cloud guest keys and lets the user add or remove them. readKeys fetches the keys
 * and posts them to FragmentRunnable kind 0. addKey builds a CHGuestKey from the lock's own key
 * and, on success, reads the list again. Tapping a row sends a removal whose answer goes to
 * ActionHandler kind 0 with that key. The adapter draws from keys, and showKeys refreshes it.
 */
package co.elvotor.app.tabs.devices.ssm2.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.ble.ActionHandler;
import app.colorpicker.BaseDeviceFragment;

import co.elvotor.app.R;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.sesame.open.CHAccountManager;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.server.dto.CHGuestKey;
import co.elvotor.sesame.server.dto.CHGuestKeyCut;
import co.elvotor.sesame.server.dto.CHRemoveGuestKeyRequest;

import java.util.ArrayList;

import ui.binding.GuestKeyListBinding;

import uitasks.FragmentRunnable;

import y5.i_2;
import kotlin.Unit;

/**
 * The guest keys of a lock, kept by the cloud: a guest key is a copy of the lock's key that the
 * user hands on. "Add" makes one; tapping one removes it (ActionHandler kind 0, then
 * FragmentRunnable kind 2).
 */
public final class GuestKeyListFG extends BaseDeviceFragment<GuestKeyListBinding> {
    /**
     * Read by the adapter for the row count and row contents, and by addKey for numbering the next
     * name.
     */
    public final ArrayList<CHGuestKeyCut> keys = new ArrayList<>();
    /**
     * Set in onViewCreated and used for every cloud request.
     */
    private CHDevices device;

    @Override
    public ViewBinding getViewBinder() {
        return GuestKeyListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.device = deviceViewModel().selectedDevice.getValue();
        GuestKeyListBinding bind = (GuestKeyListBinding) getBind();
        bind.keyList.setLayoutManager(new LinearLayoutManager(getContext()));
        bind.keyList.setAdapter(new KeyAdapter());
        bind.addButton.setOnClickListener(v -> addKey());
        readKeys();
    }

    private void readKeys() {
        this.device.getGuestKeys(r -> {
            // Skipped on failure, or when the view is gone and there is nothing to post to.
            if (((i_2) r).isSuccess() && getView() != null) {
                Object cuts = ((CHResultState) ((i_2) r).e).getData();
                ((GuestKeyListBinding) getBind()).keyList.post(new FragmentRunnable(this, 0, cuts));
            }
            return Unit.INSTANCE;
        });
    }

    private void addKey() {
        CHDevice key = this.device.getKey();
        // The number is the current count plus one. With two keys, the new key gets 3 in the
        // formatted name.
        String name = getString(R.string.sdk_guest_key_name, this.keys.size() + 1);
        // The guest key carries the lock key's UUID, model, key index, secret key and public key,
        // together with the new name.
        CHGuestKey guestKey = new CHGuestKey(key.getDeviceUUID(), key.getDeviceModel(), "", name, key.getKeyIndex(), key.getSecretKey(), key.getSesame2PublicKey());
        CHAccountManager.INSTANCE.createGuestKey(guestKey, r -> {
            if (((i_2) r).isSuccess()) {
                // The list is read again only on success, so it then includes the new key. A
                // failure leaves the screen as it was.
                readKeys();
            }
            return Unit.INSTANCE;
        });
    }

    private void removeKey(CHGuestKeyCut cut) {
        // The lock's id is sent as a string along with the key's id. The cut is passed on so that
        // the answer handler knows which key was removed.
        CHAccountManager.INSTANCE.removeGuestKey(new CHRemoveGuestKeyRequest(String.valueOf(this.device.getDeviceId()), cut.getGuestKeyId()), new ActionHandler(this, 0, cut));
    }

    /** Shows the guest keys held in keys. */
    public void showKeys() {
        ((GuestKeyListBinding) getBind()).keyList.getAdapter().notifyDataSetChanged();
    }

    /** One row per guest key: its name; a tap removes it. */
    final class KeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // Counts the current keys, so the adapter stays in step only when notified after keys
            // changes.
            return keys.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_text_row, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CHGuestKeyCut cut = keys.get(position);
            ((TextView) holder.itemView).setText(cut.getKeyName());
            // The cut is captured at bind time, so each tap removes the key that row was showing.
            holder.itemView.setOnClickListener(v -> removeKey(cut));
        }
    }
}
