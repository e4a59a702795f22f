/*
 * Fills a balloon row's icon and title from an OptionItem and wires its tap.
 */
package app.balloon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.clickscript.DeviceSettingClickListener;
import co.elvotor.app.R;
import options.OptionAdapter;
import options.OptionItem;

/**
 * Shows one option of the balloon; a tap runs the option (DeviceSettingClickListener mode 4).
 */
public final class ListenerHolder extends BalloonHolder {
    public ListenerHolder(View itemView, OptionAdapter owner) {
        super(itemView, owner);
    }

    public void bind(OptionItem item) {
        ((ImageView) this.itemView.findViewById(R.id.option_icon)).setImageDrawable(item.icon);
        ((TextView) this.itemView.findViewById(R.id.option_title)).setText(item.title);
        // Set again on every bind, so a recycled row always runs the option it now shows; the
        // holder goes in as both of the listener's first two arguments.
        this.itemView.setOnClickListener(new DeviceSettingClickListener(this, this, item, 4));
    }
}
