/*
 * Click handler for the settings fragment, with kind choosing the action. Kinds 0 to 4 each
 * navigate to one fixed destination id through AppUtils.navigate. Any other kind collects the ids
 * of the fragment's current cardItems and passes them to a different destination through
 * AppUtils.safeNavigate.
 */
package app.devices.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import app.device.util.AppUtils;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameTouchProSettingFG;

import java.util.ArrayList;
import java.util.Iterator;

public final class TouchProSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final SesameTouchProSettingFG fragment;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                AppUtils.navigate(this.fragment, 2131297061);
                return;
            }
            case 1: {
                AppUtils.navigate(this.fragment, 2131297062);
                return;
            }
            case 2: {
                AppUtils.navigate(this.fragment, 2131297063);
                return;
            }
            case 3: {
                AppUtils.navigate(this.fragment, 2131297060);
                return;
            }
            case 4: {
                AppUtils.navigate(this.fragment, 2131297049);
                return;
            }
            // Any kind outside 0 to 4 lands here, so the kind is not range-checked.
            default: {
                final SesameTouchProSettingFG fragment = this.fragment;
                final ArrayList list = fragment.cardItems;
                Intrinsics.checkNotNullParameter((Object)list, "list");
                Bundle bundle;
                // The XOR with true negates isEmpty. With cards present, the bundle's "data" list
                // holds each CardItem id in list order, so three cards give three ids; an empty
                // list sends a null bundle rather than an empty list.
                if (list.isEmpty() ^ true) {
                    final ArrayList list2 = new ArrayList();
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        list2.add((Object)((CardItem)iterator.next()).id);
                    }
                    (bundle = new Bundle()).putStringArrayList("data", (ArrayList)list2);
                }
                else {
                    bundle = null;
                }
                // The ids are copied into a new list when the click happens, so later changes to
                // cardItems do not affect the bundle.
                AppUtils.safeNavigate(fragment, 2131297064, bundle);
            }
        }
    }

    /**
     * Kind is not range-checked; any value outside 0 to 4 selects the card-list navigation.
     */
    public TouchProSettingClickListener(final SesameTouchProSettingFG fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
