/*
 * Lists the IR codes of the current hub device and keeps that list up to date. onViewCreated takes
 * the device from DeviceHolder.current, sets an IrDiyDelegate on it and asks it for its codes.
 * addCode appends a code whose id is not yet listed and then posts an IrDiyDelayedRunnable to the
 * UI thread. onDestroyView removes the delegate only while it is still the one this fragment set,
 * so it does not undo a delegate that another screen has installed since.
 */
package elvotor.sesameos.ir.fg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import click.ClickListener;

import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;
import co.elvotor.sesame.open.device.CHHub3;

import app.ir.IrBaseFragment;
import app.ir.IrDiyCallback;
import app.ir.IrDiyCallback2;
import app.ir.IrDiyDelayedRunnable;
import irbase.IrDiyDelegate;

import irbinding.DiyBinding;
import irbinding.ToolbarBinding;

import app.list.ItemAdapter;

import irmodel.DeviceHolder;
import irmodel.IrCode;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class IrDiy extends IrBaseFragment {
    /**
     * Passed to the adapter as the same object, so anything addCode appends shows up once the
     * adapter is refreshed.
     */
    public final ArrayList items = new ArrayList();
    public final ItemAdapter adapter = new ItemAdapter(this.items, new IrDiyCallback2(this, 2), new IrDiyCallback2(this, 3));
    public CHHub3 device;
    /**
     * Shown as the toolbar title by onViewCreated.
     */
    public String deviceType = "hub3";

    @Override // app.ir.IrBaseFragment
    public final ViewBinding getViewBinder() {
        View inflate = getLayoutInflater().inflate(2131492956, null, false);
        int i = 2131296916;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296916);
        if (recyclerView != null) {
            i = 2131297075;
            View v = ViewBindings.findChildViewById(inflate, 2131297075);
            if (v != null) {
                return new DiyBinding((ConstraintLayout) inflate, recyclerView, ToolbarBinding.bind(v));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * A null code adds nothing but still posts the refresh with z. A code whose id equals one
     * already listed returns with no refresh; areEqual also counts two null ids as equal. For
     * example, with a code of id A listed, a second code of id A is ignored.
     */
    public final void addCode(IrCode irCode, boolean z) {
        if (irCode != null) {
            // A code that is already listed ends here without a refresh
            for (Object item : this.items) {
                if (Intrinsics.areEqual(((IrCode) item).id, irCode.id)) {
                    return;
                }
            }
            this.items.add(irCode);
        }
        // When the fragment is not attached, getActivity is null: the code stays in items, but no
        // refresh is posted.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new IrDiyDelayedRunnable(z, this));
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onViewCreated has set device.
     */
    public final CHHub3 getDevice() {
        CHHub3 chHub3 = this.device;
        if (chHub3 != null) {
            return chHub3;
        }
        Intrinsics.throwUninitializedPropertyAccessException("device");
        throw null;
    }

    @Override // app.ir.IrBaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setTitleWithAction(this.deviceType, new IrDiyCallback(this, 0));
        ((ImageView) ((DiyBinding) getBind()).toolbar.actionIcon).setVisibility(View.VISIBLE);
        ((ImageView) ((DiyBinding) getBind()).toolbar.actionIcon).setImageResource(2131231122);
        // Throws NullPointerException when there is no current device, and the cast fails if the
        // current device is not a CHHub3.
        Object obj = DeviceHolder.current.getValue();
        Intrinsics.checkNotNull(obj);
        this.device = (CHHub3) obj;
        ((DiyBinding) getBind()).recyclerView.setAdapter(this.adapter);
        ((ImageView) ((DiyBinding) getBind()).toolbar.actionIcon).setOnClickListener(new ClickListener(14, this));
        // The delegate is set before the codes are requested, so any delegate callback from that
        // request already reaches this fragment.
        getDevice().setDelegate(new IrDiyDelegate(this, 0));
        getDevice().getIRCodes(new StaticResponseDispatcher(26));
    }

    @Override
    public void onDestroyView() {
        // The hub drops this screen's delegate, unless another screen has set its own since.
        Object delegate = this.device != null ? this.device.getDelegate() : null;
        if (delegate instanceof IrDiyDelegate && ((IrDiyDelegate) delegate).diy == this) {
            this.device.setDelegate(null);
        }
        super.onDestroyView();
    }
}
