/*
 * Lists IR code items for the product named in the fragment arguments. The "productKey" value
 * picks the list and "productName" gives the title. Each listed key gives a one-item list holding
 * a new IrCode. Any other key, including missing arguments, gives an empty list. The adapter's
 * item events go to StaticResponseDispatcher with 27 and 28.
 */
package elvotor.sesameos.ir.fg;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;

import app.ir.IrBaseFragment;

import irbinding.GridBinding;
import irbinding.ToolbarBinding;

import app.list.ItemAdapter;

import irmodel.IrCode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class IrGridFg extends IrBaseFragment {
    @Override // app.ir.IrBaseFragment
    public final ViewBinding getViewBinder() {
        View inflate = getLayoutInflater().inflate(2131492960, null, false);
        int i = 2131296916;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296916);
        if (recyclerView != null) {
            i = 2131297075;
            View v = ViewBindings.findChildViewById(inflate, 2131297075);
            if (v != null) {
                ToolbarBinding.bind(v);
                return new GridBinding((ConstraintLayout) inflate, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.ir.IrBaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Stays -1 only when there are no arguments. If the bundle exists but has no "productKey",
        // Bundle.getInt returns 0, and 0 matches no case, so it too ends up at the empty list.
        int i = -1;
        Bundle arguments = getArguments();
        if (arguments != null) {
            i = arguments.getInt("productKey");
        }
        // For example, key 8448 gives a list with one new IrCode, while 1234 falls to default and
        // gives an empty ArrayList, so the screen shows no items.
        switch (i) {
            case 8192:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 8448:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 8960:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 9472:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 9984:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 10496:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 12032:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 12544:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 24576:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 32768:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 40960:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 49152:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            case 57344:
                arrayList = CollectionsKt.arrayListOf(new IrCode());
                break;
            default:
                arrayList = new ArrayList();
                break;
        }
        ((GridBinding) getBind()).recyclerView.setAdapter(new ItemAdapter(arrayList, new StaticResponseDispatcher(27), new StaticResponseDispatcher(28)));
        Bundle arguments2 = getArguments();
        // The title stays an empty string when there are no arguments or no "productName" entry.
        String str = "";
        if (arguments2 != null) {
            String string = arguments2.getString("productName");
            if (string != null) {
                str = string;
            }
        }
        setTitleText(str);
    }
}
