package app.settings;

import android.view.View;
import android.widget.TextView;

import C0.j0_2;
import app.colorpicker.SettingHost;
import app.device.list.ItemBinder;
import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHDevices;

/**
 * Holder of a secondary row of a device's member list: the row's title, indented.
 */
public final class SectionHeaderViewHolder extends j0_2 implements ItemBinder {
    public final SettingHost host;
    public final CHDevices device;
    public final TextView title;

    public SectionHeaderViewHolder(View view, SettingHost host, CHDevices device) {
        super(view);
        this.host = host;
        this.device = device;
        this.title = (TextView) view.findViewById(R.id.item_title);
    }

    @Override
    public final void bind(int position, Object item) {
        SectionHeader header = (SectionHeader) item;
        M5.j.e(header, "item");
        this.title.setText(header.getTitle());
    }
}
