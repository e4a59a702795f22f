/*
 * Runnable posted back to the WM2 network-scan screen, with three modes chosen by kind. Kind 0
 * ends the refresh spinner and redraws the list, kind 1 shows a long toast, and any other value
 * shows a themed message dialog. Every mode reads the fragment's binding or activity when it runs,
 * so the fragment must still be attached at that point.
 */
package app.devices.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import logging.AppLog;
import co.elvotor.app.tabs.devices.wm2.setting.WM2ScanSSIDListFG;
import co.elvotor.sesame.BaseFG;

import ui.binding.ScanSsidListBinding;
import ui.dialog.ThemedDialog;

public final class WifiScanTask implements Runnable {
    public final int kind;
    public final WM2ScanSSIDListFG fragment;

    public WifiScanTask(WM2ScanSSIDListFG fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // stop the refresh indicator and redraw the list
                BaseFG host = this.fragment;
                ((ScanSsidListBinding) host.getBind()).refreshLayout.setRefreshing(false);
                // A missing adapter is skipped; notifyDataSetChanged makes every visible row
                // rebind.
                RecyclerView.Adapter adapter = ((ScanSsidListBinding) host.getBind()).recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                Fragment host = this.fragment;
                FragmentActivity activity = host.getActivity();
                // This is the same activity fetched again; a detached fragment returns null here
                // and getString throws.
                Context context = host.getActivity();
                Toast.makeText(activity, context.getString(2131951682), Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                Fragment host = this.fragment;
                FragmentActivity activity = host.getActivity();
                Context context = host.getActivity();
                String message = context.getString(2131952122);
                ThemedDialog dialog = new ThemedDialog(activity, 2132017164);
                dialog.message = message;
                // The message is assigned before show, and the dialog is logged just before it is
                // shown.
                AppLog.log("hcia", " this:" + dialog);
                dialog.show();
            }
        }
    }
}
