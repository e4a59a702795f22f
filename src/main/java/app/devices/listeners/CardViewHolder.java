/*
 * Binds one RecyclerView row for one of four item types, chosen by the kind fixed at construction:
 * kind 0 binds a SuiCard, kind 1 a CHUserKey, kind 2 a CHDevices, and any other kind a CHUser. The
 * same three fields (owner, extra and rootView) mean different things per kind and are cast in
 * bind to the type that branch expects, so a kind paired with the wrong constructor arguments
 * fails with a ClassCastException. The constructor taking one view and a FriendSelectLockerListFG
 * always yields kind 2, while the four-argument constructor takes kind from the caller. Each
 * branch fills text views and installs click listeners that receive the item plus these context
 * objects.
 */
package app.devices.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.list.ItemBinder;
import app.colorpicker.BaseDeviceFragment;
import app.colorpicker.SettingHost;
import app.ble.ClickScriptEditor;
import app.clickscript.ClickScriptClickListener;
import app.clickscript.DeviceSettingClickListener;
import app.device.info.DeviceInfoHelper;
import prefs.PreferenceStore;
import app.shared.StringTransform;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards;
import co.elvotor.app.tabs.friend.FriendDetailFG;
import co.elvotor.app.tabs.friend.FriendSelectLockerListFG;
import co.elvotor.server.CHUser;
import co.elvotor.server.CHUserKey;
import co.elvotor.sesame.open.device.CHDevices;

public final class CardViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public static final int DEFAULT_KIND = 0;
    /**
     * Selects the branch in bind; because it is final, a holder never switches item type once
     * built.
     */
    public final int kind;
    /**
     * Cast per kind in bind: a ClickScriptEditor for kind 0, a RecyclerView for kind 1, a
     * FriendSelectLockerListFG for kind 2, and a CHDevices otherwise.
     */
    public final Object extra;
    public final View rootView;
    /**
     * Cast per kind in bind: the cards fragment for kind 0, a FriendDetailFG for kind 1, the name
     * TextView for kind 2, and a SettingHost otherwise.
     */
    public final Object owner;

    @Override
    public final void bind(final int position, final Object item) {
        switch (this.kind) {
            case 0: {
                final SuiCard suiCard2 = (SuiCard) item;
                Intrinsics.checkNotNullParameter((Object) suiCard2, "data");
                final ImageView iconImageView = (ImageView) itemView.findViewById(2131296644);
                final TextView textView = (TextView) itemView.findViewById(2131297043);
                final TextView textView2 = (TextView) itemView.findViewById(2131297000);
                // Truncates the SuiCard's own id in place (id is not final), so the preference
                // lookup and both click listeners below see the trimmed id; for example, a
                // 40-character id keeps only its first 32 characters.
                if (suiCard2.id.length() > 32) {
                    suiCard2.id = suiCard2.id.substring(0, 32);
                    Intrinsics.checkNotNullExpressionValue((Object) suiCard2.id, "substring(...)");
                }
                // Pad the id with 'F' up to 32 characters before transforming it
                final String id = suiCard2.id;
                final CharSequence padded;
                // An id that was just trimmed is exactly 32 long and takes this branch unchanged;
                // a 4-character id such as "A1B2" gets 28 'F' characters appended instead.
                if (32 <= id.length()) {
                    padded = id.subSequence(0, id.length());
                } else {
                    final StringBuilder builder = new StringBuilder(32);
                    builder.append((CharSequence) id);
                    final int padCount = 32 - id.length();
                    for (int i = 1; i <= padCount; i++) {
                        builder.append('F');
                    }
                    padded = builder;
                }
                // Only the displayed text is built from the padded string; suiCard2.id itself
                // stays unpadded.
                final String displayId = String.valueOf(StringTransform.transform(padded.toString()));
                ((PreferenceStore)PreferenceStore.INSTANCE).getClass();
                // Looks up an icon type stored under the trimmed id, falling back to the card's
                // own cardType, so a stored value overrides the byte carried by the card.
                final int cardIcon = PreferenceStore.getPrefs().getInt(suiCard2.id, (int)suiCard2.cardType);
                // Value 1 and value 2 each pick their own image; any other value, including 0 or a
                // negative byte, falls through to the third image. The same value is also passed
                // to the icon's click listener.
                if (cardIcon != 1) {
                    if (cardIcon != 2) {
                        iconImageView.setImageResource(2131231124);
                    }
                    else {
                        iconImageView.setImageResource(2131231087);
                    }
                }
                else {
                    iconImageView.setImageResource(2131231126);
                }
                iconImageView.setOnClickListener(new ClickScriptClickListener((Object)suiCard2, cardIcon, (ClickScriptEditor) this.extra, 2));
                textView.setText((CharSequence) displayId);
                final CharSequence label;
                // An empty name falls back to a string resource from the owner fragment; a null
                // name cannot reach here because SuiCard's constructor rejects it.
                if (Intrinsics.areEqual(suiCard2.name, "")) {
                    label = ((SesameKeyboardCards) this.owner).getString(2131951774);
                }
                else {
                    label = suiCard2.name;
                }
                textView2.setText(label);
                itemView.setOnClickListener(new SuiCardClickListener(textView, (SesameKeyboardCards) this.owner, this.rootView, textView2, suiCard2, 3));
                return;
            }
            case 1: {
                final CHUserKey chUserKey = (CHUserKey) item;
                Intrinsics.checkNotNullParameter((Object) chUserKey, "device");
                // For the four-argument constructor rootView is the row view itself, so these
                // lookups search the whole row.
                final View rootView = this.rootView;
                final View nameView = rootView.findViewById(2131297043);
                Intrinsics.checkNotNullExpressionValue((Object) nameView, "findViewById(...)");
                final TextView textView3 = (TextView) nameView;
                final View viewById = rootView.findViewById(2131297004);
                Intrinsics.checkNotNullExpressionValue((Object)viewById, "findViewById(...)");
                final TextView textView4 = (TextView)viewById;
                textView3.setText((CharSequence)chUserKey.getDeviceName());
                // The key level may be null; the text for it comes from
                // DeviceInfoHelper.formatKeyLevel.
                final Integer keyLevel = chUserKey.getKeyLevel();
                textView4.setText((CharSequence)DeviceInfoHelper.formatKeyLevel((FriendDetailFG)this.owner, keyLevel));
                rootView.setOnClickListener(new LockerClickListener(chUserKey, (FriendDetailFG)this.owner, rootView, (RecyclerView)this.extra, 2));
                return;
            }
            case 2: {
                final CHDevices chDevices = (CHDevices) item;
                Intrinsics.checkNotNullParameter((Object) chDevices, "locker");
                // rootView here is the child view cached by the two-argument constructor, not the
                // row, so only that child is hidden.
                this.rootView.setVisibility(View.GONE);
                ((PreferenceStore)PreferenceStore.INSTANCE).getClass();
                // A name stored under the device id's string form wins; otherwise the default name
                // for the device's product model is shown.
                final String s = PreferenceStore.getPrefs().getString(String.valueOf(chDevices.getDeviceId()), DeviceInfoHelper.getDefaultName(chDevices.getProductModel()));
                final TextView nameView = (TextView) this.owner;
                nameView.setText((CharSequence)s);
                this.itemView.setOnClickListener(new DeviceSettingClickListener(this, chDevices, (FriendSelectLockerListFG) this.extra, 3));
                return;
            }
            default: {
                final CHUser chUser = (CHUser) item;
                Intrinsics.checkNotNullParameter((Object) chUser, "friend");
                final View rootView2 = this.rootView;
                final View nameView = rootView2.findViewById(2131297043);
                Intrinsics.checkNotNullExpressionValue((Object) nameView, "findViewById(...)");
                final TextView textView5 = (TextView) nameView;
                final View viewById2 = rootView2.findViewById(2131297004);
                Intrinsics.checkNotNullExpressionValue((Object)viewById2, "findViewById(...)");
                final TextView textView6 = (TextView)viewById2;
                // Only a null nickname falls back to the email; an empty nickname is shown as it
                // is.
                String displayName = chUser.getNickname();
                if (displayName == null) {
                    displayName = chUser.getEmail();
                }
                textView5.setText((CharSequence)displayName);
                final Integer keyLevel = chUser.getKeyLevel();
                textView6.setText((CharSequence)DeviceInfoHelper.formatKeyLevel((SettingHost)this.owner, keyLevel));
                rootView2.setOnClickListener(new DeviceSettingClickListener((SettingHost)this.owner, (CHDevices)this.extra, chUser, 6));
            }
        }
    }

    /**
     * Finds the name view and the child view once at construction so bind does not search for them
     * on every rebind.
     */
    public CardViewHolder(final View view, final FriendSelectLockerListFG extra) {
        super(view);
        this.kind = 2;
        this.extra = extra;
        this.owner = (TextView) view.findViewById(2131297043);
        this.rootView = view.findViewById(2131297142);
    }

    /**
     * Stores the row view itself as rootView; owner and extra are kept untyped and cast per kind
     * in bind.
     */
    public CardViewHolder(final View rootView, final BaseDeviceFragment extra, final Object o, final int kind) {
        super(rootView);
        this.kind = kind;
        this.rootView = rootView;
        this.owner = extra;
        this.extra = o;
    }
}
