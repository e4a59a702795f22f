/*
 * One ViewHolder serves many settings lists: viewType picks the branch of bind, and host and
 * context hold whatever objects that branch needs, so both are cast case by case. Each branch
 * fills text or images from the item, usually falls back to a default string when a name is empty,
 * and attaches a click listener that carries the item, views and host. The typed constructors fix
 * viewType at 7, 8 or 13 and take context as the row's label TextView. The general constructors
 * take any type, with context either passed in or set to the row view itself. A holder must only
 * be bound with items of the class its type expects, or the casts throw ClassCastException.
 */
package app.clickscript;

import app.ble.ClickScriptEditor;
import app.colorpicker.BaseDeviceFragment;
import app.colorpicker.SettingHost;
import app.colorpicker.SettingHostBase;
import app.colorpicker.SettingsClickListener;
import co.elvotor.sesame.utils.DataExtentionKt;
import prefs.PreferenceStore;
import app.device.list.ItemBinder;
import app.device.info.DeviceInfoHelper;
import app.devices.listeners.FingerprintItem;
import app.devices.listeners.ItemClickListener;
import app.devices.listeners.LockerClickListener;
import app.devices.listeners.SSMKeyboardSecret;
import app.friend.FriendClickListener;
import hub3.IrCode;
import app.hub3.Hub3MatterType;
import logging.AppLog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.elvotor.app.tabs.devices.hub3.setting.Hub3IRControlFG;
import co.elvotor.app.tabs.devices.hub3.setting.Hub3MatterDeviceTypeSelectListFG;
import co.elvotor.app.tabs.devices.hub3.setting.Hub3SelectLockerListFG;
import co.elvotor.app.tabs.devices.ssm2.member.AddMemberFG;
import co.elvotor.app.tabs.devices.ssmbike.setting.SesameClickScriptFG;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMFacePalm;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProFingerprint;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProSelectLockerListFG;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameFaceProFaces;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode;
import co.elvotor.app.tabs.devices.wm2.setting.WM2SelectLockerListFG;
import co.elvotor.app.tabs.devices.wm2.setting.WM2SettingFG;
import co.elvotor.app.tabs.friend.FriendListFG;
import co.elvotor.server.CHUser;
import co.elvotor.sesame.ble.os3.CHSesameTouchFace;
import co.elvotor.sesame.open.device.CHDevices;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class SettingViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    /**
     * bind switches on the raw numbers 0 to 12; 13 and any other value fall to the default branch.
     */
    public static final int VIEW_TYPE_FACE = 1;
    public static final int VIEW_TYPE_FINGERPRINT = 2;
    public static final int VIEW_TYPE_LOCKER = 3;
    public static final int VIEW_TYPE_WM2 = 6;
    public static final int VIEW_TYPE_CLICK_SCRIPT = 0;
    public static final int VIEW_TYPE_DEFAULT = 13;
    public static final int FLAGS = 0;
    public final int viewType;

    /**
     * The types of host and context depend on viewType: case 3 takes the fragment from host and a
     * View from context, while case 6 takes the fragment from context and a RecyclerView from
     * host.
     */
    public final Object host;
    public final Object context;

    @Override
    public final void bind(int position, Object item) {
        switch (viewType) {
            case 0: {
                ClickScriptItem scriptItem = (ClickScriptItem) item;
                Intrinsics.checkNotNullParameter(scriptItem, "data");
                ImageView actionImage = (ImageView) itemView.findViewById(2131296644);
                TextView timeText = (TextView) itemView.findViewById(2131297000);
                ImageView deleteImage = (ImageView) itemView.findViewById(2131296647);
                deleteImage.setVisibility(View.VISIBLE);
                SesameClickScriptFG owner = (SesameClickScriptFG) this.context;
                ClickScriptEditor callback = (ClickScriptEditor) host;
                // The delete listener is rebuilt on each bind, so it always holds the position
                // this row was last bound at.
                deleteImage.setOnClickListener(new ClickScriptClickListener(position, owner, callback));
                int actionType = scriptItem.actionType;

                // Action types 0 to 2 each have their own icon; every other value, including 3,
                // uses the last one.
                int actionIcon = switch (actionType) {
                    case 0 -> 2131230866;
                    case 1 -> 2131230867;
                    case 2 -> 2131230869;
                    default -> 2131230868;
                };

                actionImage.setImageResource(actionIcon);
                // The current type is passed as position, so the listener computes the next type
                // from it.
                actionImage.setOnClickListener(new ClickScriptClickListener(scriptItem, actionType, callback, 1));
                IntProgression range = new IntRange(1, 254);

                ArrayList secondsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator rangeIterator = range.iterator();

                // Delays from 0.1 to 25.4 seconds.
                while (rangeIterator.hasNext()) {
                    // Label i is i/10.0 seconds plus a space and a unit string: 15 gives "1.5 ",
                    // 10 gives "1.0 ".
                    secondsList.add(((IntIterator) rangeIterator).nextInt() / 10.0 + " " + owner.getString(2131952069));
                }

                List labels = CollectionsKt.toMutableList(secondsList);
                String noDelay = owner.getString(2131951839);
                Intrinsics.checkNotNullExpressionValue(noDelay, "getString(...)");
                // This extra label sits at index 254 and stands for the value 255.
                labels.add(noDelay);

                String[] labelArray = (String[]) labels.toArray(new String[0]);

                // values matches labels index for index: values[i] is the goTime shown as
                // labels[i], with 255 last.
                Collection values = CollectionsKt.toMutableList(new IntRange(1, 254));
                ((ArrayList) values).add(255);

                // Finds goTime among 1 to 255; for example, goTime 15 is at index 14, which picks
                // the label "1.5 " plus the unit.
                int durationIndex = ArraysKt.indexOf((Integer[]) values.toArray(new Integer[0]), scriptItem.goTime);
                Number indexObj = durationIndex;

                // goTime 0, or any value not in the list, gives -1, so the fallback text below is
                // used.
                if (durationIndex < 0) {
                    indexObj = null;
                }

                String durationText;
                // The fallback is "0" followed directly by the unit string.
                if (indexObj == null || (durationText = labelArray[indexObj.intValue()]) == null) {
                    durationText = "0" + owner.getString(2131952069);
                }

                timeText.setText(durationText);

                itemView.setOnClickListener(new DeviceSettingClickListener(owner, timeText, scriptItem, 0));
                break;
            }
            case 1: {
                CHSesameTouchFace face = (CHSesameTouchFace) item;
                Intrinsics.checkNotNullParameter(face, "data");
                TextView idText = (TextView) itemView.findViewById(2131297043);
                TextView nameText = (TextView) itemView.findViewById(2131297000);
                ImageView iconImage = (ImageView) itemView.findViewById(2131296644);

                // An empty name shows a default string from the host instead.
                nameText.setText(
                        Intrinsics.areEqual(face.getName(), "") ? ((SSMFacePalm) host).getString(2131951779) : face.getName());
                idText.setText(face.getId());
                iconImage.setImageResource(2131230864);
                itemView.setOnClickListener(
                        new ItemClickListener(
                                idText, (SSMFacePalm) host, (View) context, nameText, face, 0));
                break;
            }
            case 2: {
                FingerprintItem fingerprint = (FingerprintItem) item;
                Intrinsics.checkNotNullParameter(fingerprint, "data");
                TextView idText = (TextView) itemView.findViewById(2131297043);
                TextView nameText = (TextView) itemView.findViewById(2131297000);
                // Shows the first decoded byte plus one, padded to three digits; a first byte of 4
                // shows "005". Java bytes are signed, so 0xFF gives -1 + 1 = 0 and shows "000".
                idText.setText(StringsKt.padStart(String.valueOf(DataExtentionKt.hexToBytes(fingerprint.id)[0] + 1), 3, '0'));
                String name = fingerprint.name;
                nameText.setText(
                        Intrinsics.areEqual(name, "") ? ((SSMTouchProFingerprint) host).getString(2131951777) : name);
                itemView.setOnClickListener(
                        new ItemClickListener(
                                idText, (SSMTouchProFingerprint) host, (View) context, nameText, fingerprint, 1));
                break;
            }
            case 3: {
                CHDevices locker = (CHDevices) item;
                Intrinsics.checkNotNullParameter(locker, "locker");
                TextView nameText = (TextView) itemView.findViewById(2131297043);
                // The secondary view is hidden on locker rows.
                itemView.findViewById(2131297142).setVisibility(View.GONE);

                // A name saved in preferences under the device id wins; otherwise the product name
                // for the model is shown.
                String displayName = PreferenceStore.getPreferences()
                        .getString(String.valueOf(locker.getDeviceId()), DeviceInfoHelper.productName(locker.getProductModel()));

                nameText.setText(displayName);
                itemView.setOnClickListener(
                        new LockerClickListener((SSMTouchProSelectLockerListFG) host, locker, nameText, (View) context, 0));
                break;
            }
            case 4: {
                CHSesameTouchFace face = (CHSesameTouchFace) item;
                Intrinsics.checkNotNullParameter(face, "data");
                TextView idText = (TextView) itemView.findViewById(2131297043);
                TextView nameText = (TextView) itemView.findViewById(2131297000);
                ImageView iconImage = (ImageView) itemView.findViewById(2131296644);

                nameText.setText(
                        Intrinsics.areEqual(face.getName(), "") ? ((SesameFaceProFaces) host).getString(2131951776) : face.getName());
                idText.setText(face.getId());
                iconImage.setImageResource(2131230863);
                itemView.setOnClickListener(
                        new ItemClickListener(
                                idText, (SesameFaceProFaces) host, (View) context, nameText, face, 2));
                break;
            }
            case 5: {
                SSMKeyboardSecret passcodeItem = (SSMKeyboardSecret) item;
                Intrinsics.checkNotNullParameter(passcodeItem, "data");
                TextView codeText = (TextView) itemView.findViewById(2131297043);
                TextView nameText = (TextView) itemView.findViewById(2131297000);
                String code = passcodeItem.id;
                Intrinsics.checkNotNullParameter(code, "<this>");
                StringBuilder digits = new StringBuilder();
                int charIndex = 0;

                // Every second character of the stored code is shown.
                for (int length = code.length(); charIndex < length; ++charIndex) {
                    char current = code.charAt(charIndex);
                    if (charIndex % 2 == 1) {
                        digits.append(current);
                    }
                }

                String shownCode = digits.toString();
                codeText.setText(shownCode);
                String name = passcodeItem.name;
                nameText.setText(
                        Intrinsics.areEqual(name, "") ? ((SesameKeyboardPassCode) host).getString(2131951780) : name);
                itemView.setOnClickListener(
                        new ItemClickListener(
                                codeText,
                                (SesameKeyboardPassCode) host,
                                (View) context,
                                nameText,
                                passcodeItem,
                                4));
                break;
            }
            case 6: {
                CHDevices lockerWm2 = (CHDevices) item;
                Intrinsics.checkNotNullParameter(lockerWm2, "locker");
                TextView textView = (TextView) itemView.findViewById(2131297043);
                itemView.findViewById(2131297142).setVisibility(View.GONE);

                String displayName = PreferenceStore.getPreferences()
                        .getString(String.valueOf(lockerWm2.getDeviceId()), DeviceInfoHelper.productName(lockerWm2.getProductModel()));
                textView.setText(displayName);

                // Unlike case 3, the fragment comes from context and the RecyclerView from host,
                // and the listener gets mode 1.
                itemView.setOnClickListener(new LockerClickListener((WM2SelectLockerListFG) context, lockerWm2, textView, (RecyclerView) host, 1));
                break;
            }
            case 7: {
                String key = (String) item;
                Intrinsics.checkNotNullParameter(key, "keyId");

                // The key is its own default, so a key with no saved name is shown as its id.
                String keyName = PreferenceStore.getPreferences().getString(key, key);
                ((TextView) context).setText(keyName);


                // This holder itself, rather than a view, is passed to the listener, with mode 2.
                DeviceSettingClickListener listener = new DeviceSettingClickListener(this, (WM2SettingFG) host, key, 2);
                itemView.setOnClickListener(listener);
                break;
            }
            case 8: {
                CHUser friend = (CHUser) item;
                Intrinsics.checkNotNullParameter(friend, "friend");
                String nickname = friend.getNickname();
                // A null nickname falls back to the email.
                String label = nickname == null ? friend.getEmail() : nickname;
                ((TextView) context).setText(label);
                FriendClickListener listener = new FriendClickListener((FriendListFG) host, 8, friend);
                this.itemView.setOnClickListener(listener);
                break;
            }
            case 9: {
                // The string item is only null-checked; this case changes nothing but the click
                // listener on context.
                Intrinsics.checkNotNullParameter((String) item, "friend");
                SettingHost settingHost = (SettingHost) host;
                SettingsClickListener listener = new SettingsClickListener(settingHost, 3);
                ((View) context).setOnClickListener(listener);
                break;
            }
            case 10: {
                IrCode irEntry = (IrCode) item;
                Intrinsics.checkNotNullParameter(irEntry, "data");
                TextView textView2 = (TextView) itemView.findViewById(2131297043);
                TextView textView3 = (TextView) itemView.findViewById(2131297000);

                // irEntry.id must be a decimal integer string, or parseInt throws
                // NumberFormatException; the shown number is one-based, so "0" shows "1".
                final int channel = Integer.parseInt(irEntry.id);
                textView2.setText(String.valueOf(channel + 1));

                String irName = irEntry.name;
                textView3.setText(Intrinsics.areEqual(irName, "") ? ((Hub3IRControlFG) host).getString(2131951778) : irName);

                itemView.setOnClickListener(new ItemClickListener(textView2, (Hub3IRControlFG) host, (View) context, textView3, irEntry, 7));
                break;
            }
            case 11: {
                Hub3MatterType deviceType = (Hub3MatterType) item;
                Intrinsics.checkNotNullParameter(deviceType, "data");
                TextView deviceName = (TextView) itemView.findViewById(2131297000);

                String typeName = deviceType.name;

                deviceName.setText(typeName);

                itemView.setOnClickListener(new DeviceSettingClickListener((CHDevices) context, (Hub3MatterDeviceTypeSelectListFG) host, deviceType, 8));
                break;
            }
            case 12: {
                CHDevices locker2 = (CHDevices) item;
                Intrinsics.checkNotNullParameter(locker2, "locker");
                TextView lockerName = (TextView) itemView.findViewById(2131297043);

                // The device id is shown first and replaced only when the fragment finds a name
                // for it.
                lockerName.setText(String.valueOf(locker2.getDeviceId()));
                String id = String.valueOf(locker2.getDeviceId());
                BaseDeviceFragment fragment = (Hub3SelectLockerListFG) context;

                String deviceName2 = fragment.getDeviceNameById(id);
                if (deviceName2 != null) {
                    AppLog.info("deviceNameById", deviceName2);
                    lockerName.setText(deviceName2);
                }

                itemView.setOnClickListener(new DeviceSettingClickListener(locker2, fragment, (RecyclerView) host, 9));
                break;
            }
            // Covers viewType 13 (the AddMemberFG constructor) and any other unmatched type,
            // always treating the item as a CHUser.
            default: {
                CHUser user = (CHUser) item;
                Intrinsics.checkNotNullParameter(user, "data");
                String nickname = user.getNickname();
                String label = nickname == null ? user.getEmail() : nickname;
                ((TextView) context).setText(label);
                FriendClickListener listener = new FriendClickListener(user, 23, (AddMemberFG) host);
                this.itemView.setOnClickListener(listener);
            }
        }
    }

    /**
     * Fixes viewType 8; checkNotNullExpressionValue throws if the layout lacks the label view.
     */
    public SettingViewHolder(View view, FriendListFG fragment) {
        super(view);
        this.viewType = 8;
        this.host = fragment;
        View labelView = view.findViewById(2131297043);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        this.context = (TextView) labelView;
    }

    /**
     * Same label lookup as the constructor above but without the null check, so context is null if
     * the view lacks the id.
     */
    public SettingViewHolder(View view, WM2SettingFG fragment) {
        super(view);
        this.viewType = 7;
        this.host = fragment;
        this.context = (TextView) view.findViewById(2131297043);
    }

    public SettingViewHolder(View view, AddMemberFG fragment) {
        super(view);
        this.viewType = 13;
        this.host = fragment;
        this.context = (TextView) view.findViewById(2131297043);
    }

    /**
     * context and host are stored as given and must match what bind casts for this type.
     */
    public SettingViewHolder(View view, Object context, Object host, int type) {
        super(view);
        this.viewType = type;
        this.context = context;
        this.host = host;
    }

    /**
     * context is the row view itself, which case 9 casts to View to attach its listener.
     */
    public SettingViewHolder(View view, SettingHostBase host, int type) {
        super(view);
        this.viewType = type;
        this.host = host;
        this.context = view;
    }
}
