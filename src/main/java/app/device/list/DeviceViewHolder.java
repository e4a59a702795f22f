/*
 * RecyclerView holder that binds three kinds of rows chosen by viewType: hub rows (0), Wi-Fi
 * module rows (1), and guest-key rows (any other value). The first constructor, used for device
 * rows, looks up a name TextView and a status ImageView. The second, for guest-key rows, stores a
 * settings host, a recycler view and a device instead, so the three untyped fields hold different
 * objects per row kind. bind casts its data and those fields according to viewType, sets the label
 * and an icon or color swatch, and attaches a click listener for the row.
 */
package app.device.list;

import kotlin.jvm.internal.Intrinsics;
import co.elvotor.app.R;

import kotlin.text.StringsKt;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.GuestKeyItem;
import app.colorpicker.SettingHost;
import app.devices.listeners.GuestKeyClickListener;

import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;
import co.elvotor.sesame.open.device.CHWifiModule2;
import co.elvotor.sesame.open.device.CHWifiModule2NetWorkStatus;
import co.elvotor.sesame.server.dto.CHGuestKeyCut;

import colors.KeyColors;
import app.device.info.DeviceInfoHelper;
import logging.AppLog;

/**
 * 设备列表和访客钥匙列表的ViewHolder
 */
public final class DeviceViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    /**
     * Selects the bind branch: 0 for a hub, 1 for a Wi-Fi module, anything else for a guest key.
     */
    public final int viewType;
    public final View rootView;
    /**
     * A TextView for device rows, or a SettingHost for guest-key rows; bind casts it to match
     * viewType.
     */
    public final Object context;
    /**
     * An ImageView for device rows, or a RecyclerView for guest-key rows.
     */
    public final View iconView;
    /**
     * The owning DeviceListAdapter for device rows, or the CHDevices for guest-key rows.
     */
    public final Object source;

    /**
     * Both switch branches do the same lookups, so any type value gets the name TextView and
     * status ImageView; each lookup is null-checked, so a layout lacking either id throws here
     * rather than later in bind.
     */
    public DeviceViewHolder(DeviceListAdapter deviceListAdapter, View itemView, int type) {
        super(itemView);
        this.viewType = type;
        switch (type) {
            case 1: {
                this.source = deviceListAdapter;
                this.rootView = itemView;
                View foundName = itemView.findViewById(R.id.name);
                Intrinsics.checkNotNullExpressionValue(foundName, "findViewById(...)");
                this.context = (TextView) foundName;
                View foundIcon = itemView.findViewById(R.id.status_icon);
                Intrinsics.checkNotNullExpressionValue(foundIcon, "findViewById(...)");
                this.iconView = (ImageView) foundIcon;
                return;
            }
            default: {
                this.source = deviceListAdapter;
                this.rootView = itemView;
                View foundName = itemView.findViewById(R.id.name);
                Intrinsics.checkNotNullExpressionValue(foundName, "findViewById(...)");
                this.context = (TextView) foundName;
                View foundIcon = itemView.findViewById(R.id.status_icon);
                Intrinsics.checkNotNullExpressionValue(foundIcon, "findViewById(...)");
                this.iconView = (ImageView) foundIcon;
                return;
            }
        }
    }

    @Override
    public final void bind(int position, Object obj) {
        // Default icon, replaced by ic_icon_c2r only when online ends up true.
        int iconResId = R.drawable.ic_icon_c2w;
        boolean online = false;
        switch (this.viewType) {
            case 0: {
                CHDevices hub3Model = (CHHub3) obj;
                Intrinsics.checkNotNullParameter(hub3Model, "data");
                ((TextView) context).setText(DeviceInfoHelper.getName(hub3Model));
                CHSesameProtocolMechStatus mechStatus = hub3Model.getMechStatus();
                // A mech status of any other class, or null, leaves online false; isIOTWork must
                // equal Boolean.TRUE, so a null result also counts as offline.
                CHWifiModule2NetWorkStatus networkStatus = mechStatus instanceof CHWifiModule2NetWorkStatus ? (CHWifiModule2NetWorkStatus) mechStatus : null;
                if (networkStatus != null) {
                    online = Intrinsics.areEqual(networkStatus.isIOTWork(), Boolean.TRUE);
                }
                if (online) {
                    iconResId = R.drawable.ic_icon_c2r;
                }
                ((ImageView) iconView).setImageResource(iconResId);
                AppLog.debug("updateHub3", DeviceInfoHelper.getName(hub3Model) + "---" + hashCode() + "---" + online);
                rootView.setOnClickListener(new A3.l_2((DeviceListAdapter) source, 12, hub3Model));
                return;
            }
            case 1: {
                CHDevices wifiModule2 = (CHWifiModule2) obj;
                Intrinsics.checkNotNullParameter(wifiModule2, "data");
                // This first reading of the online state feeds only the debug log; the icon uses a
                // second reading taken after the name is set.
                CHSesameProtocolMechStatus loggedMechStatus = wifiModule2.getMechStatus();
                CHWifiModule2NetWorkStatus loggedStatus = loggedMechStatus instanceof CHWifiModule2NetWorkStatus ? (CHWifiModule2NetWorkStatus) loggedMechStatus : null;
                boolean loggedOnline = loggedStatus != null ? Intrinsics.areEqual(loggedStatus.isIOTWork(), Boolean.TRUE) : false;
                AppLog.debug("updateHub3", DeviceInfoHelper.getName(wifiModule2) + "---" + hashCode() + "---" + loggedOnline);
                ((TextView) context).setText(DeviceInfoHelper.getName(wifiModule2));
                CHSesameProtocolMechStatus mechStatus = wifiModule2.getMechStatus();
                CHWifiModule2NetWorkStatus networkStatus = mechStatus instanceof CHWifiModule2NetWorkStatus ? (CHWifiModule2NetWorkStatus) mechStatus : null;
                if (networkStatus != null) {
                    online = Intrinsics.areEqual(networkStatus.isIOTWork(), Boolean.TRUE);
                }
                if (online) {
                    iconResId = R.drawable.ic_icon_c2r;
                }
                ((ImageView) iconView).setImageResource(iconResId);
                rootView.setOnClickListener(new A3.l_2((DeviceListAdapter) source, 14, wifiModule2));
                return;
            }
            default: {
                GuestKeyItem guestKeyItem = (GuestKeyItem) obj;
                Intrinsics.checkNotNullParameter(guestKeyItem, "friend");

                CHGuestKeyCut key = guestKeyItem.keyCut;
                // Removes each occurrence of "00000000" from the guest key id, so "ab00000000cd"
                // becomes "abcd"; KeyColors turns the result into a color string.
                String keyId = StringsKt.replace(key.getGuestKeyId(), "00000000", "", false);

                View foundName = rootView.findViewById(R.id.name);
                Intrinsics.checkNotNullExpressionValue(foundName, "findViewById(...)");
                TextView textView = (TextView) foundName;
                View foundCount = rootView.findViewById(R.id.tv_key_count);
                Intrinsics.checkNotNullExpressionValue(foundCount, "findViewById(...)");
                TextView textView2 = (TextView) foundCount;
                View colorView = rootView.findViewById(R.id.iv_color);
                Intrinsics.checkNotNullExpressionValue(colorView, "findViewById(...)");
                textView.setText(key.getKeyName());
                // The count text comes from formatKeyCount with the settings host and the constant
                // 2.
                textView2.setText(DeviceInfoHelper.formatKeyCount((SettingHost) context, 2));
                // This plain background color is replaced below by a rounded drawable of the same
                // color.
                colorView.setBackgroundColor(Color.parseColor(KeyColors.fromKeyId(StringsKt.replace(key.getGuestKeyId(), "00000000", "", false))));
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Shape 0 is GradientDrawable.RECTANGLE, which is what lets the corner radii below
                // apply.
                gradientDrawable.setShape(0);
                final int radius = 25;
                // A key with no users listed under it rounds all corners, else only the left ones
                if (guestKeyItem.count == 0) {
                    gradientDrawable.setCornerRadii(new float[]{(float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius});
                } else {
                    // Radii come in x,y pairs per corner, clockwise from top-left, so top-left and
                    // bottom-left get 25 while top-right and bottom-right get 0.
                    gradientDrawable.setCornerRadii(new float[]{(float) radius, (float) radius, 0.0f, 0.0f, 0.0f, 0.0f, (float) radius, (float) radius});
                }
                gradientDrawable.setColor(Color.parseColor(KeyColors.fromKeyId(keyId)));
                colorView.setBackground(gradientDrawable);
                // The listener takes the settings host, recycler view and device stored by the
                // second constructor, so guest-key rows must be built through that constructor.
                rootView.setOnClickListener(new GuestKeyClickListener(guestKeyItem, (SettingHost) context, (RecyclerView) iconView, (CHDevices) source, rootView));
                return;
            }
        }
    }

    /**
     * Builds guest-key rows: fixes viewType at 2 and stores the collaborators instead of child
     * views, which bind looks up by id on every call.
     */
    public DeviceViewHolder(View itemView, SettingHost settingHost, RecyclerView recyclerView, CHDevices device) {
        super(itemView);
        this.viewType = 2;
        this.rootView = itemView;
        this.context = settingHost;
        this.iconView = recyclerView;
        this.source = device;
    }
}
