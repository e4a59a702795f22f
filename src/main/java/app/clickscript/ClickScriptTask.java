/*
 * Runs one of two unrelated jobs, chosen by the phase that the constructor used sets. Phase 0
 * copies a loaded script (index, raw name bytes and Bot2Action list) into a SesameClickScriptFG,
 * rebuilds its item list, refreshes the adapter and shows the content view. Phase 1 runs an upload
 * pass for a Request: it runs a critical section on the event store, then either logs and updates
 * state when the network is connected or runs an UploaderCriticalSection under the guard. A
 * SynchronizationException reschedules the request, and the completion callback runs last in every
 * case. The four Object fields hold different types in each phase, so each branch casts them back.
 */
package app.clickscript;

import android.view.View;
import A4.k_2;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.elvotor.app.tabs.devices.ssmbike.setting.SesameClickScriptFG;
import co.elvotor.sesame.open.device.Bot2Action;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.UploaderCriticalSection;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import ui.binding.CardSettingBinding;

import upload.Request;

public final class ClickScriptTask implements Runnable {
    /**
     * 0 for the script loader, 1 for the uploader; run treats any value other than 0 as the
     * uploader.
     */
    public final int phase;

    public final Object owner;
    /**
     * Per phase, value is the script index or the attempt number, payload is the name bytes or the
     * Request, and items is the action list or the completion callback.
     */
    public final int value;
    public final Object payload;
    public final Object items;

    public ClickScriptTask(SesameClickScriptFG owner, int scriptIndex, byte[] nameBytes, List<? extends Bot2Action> itemList) {
        phase = 0;

        this.owner = owner;
        value = scriptIndex;
        payload = nameBytes;
        items = itemList;
    }

    @Override
    public final void run() {
        switch (phase) {
            case 0:
                List<? extends Bot2Action> item = (List) items;
                int scriptIndex = value;
                SesameClickScriptFG owner = (SesameClickScriptFG) this.owner;
                // These fields are set before the try block, so the index and name change even if
                // rebuilding the items fails.
                owner.scriptIndex = scriptIndex;
                owner.scriptNameBytes = (byte[]) payload;
                // The raw bytes are kept next to the decoded name, which uses the charset in
                // Charsets.UTF_8.
                owner.scriptName = new String((byte[]) payload, Charsets.UTF_8);
                // Old items are dropped so that a repeated load replaces the list rather than
                // appending to it.
                owner.scriptItems.clear();
                try {
                    int index = 0;

                    for (Object element : (Iterable) item) {
                        // index turns negative only after int overflow, and throwIndexOverflow
                        // then throws instead of producing bad ids.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        Bot2Action action = (Bot2Action) element;
                        byte time = action.getTime_w2LRezQ();
                        // The id is the item's position, and both values are masked with 255 so
                        // signed bytes become 0 to 255; a time byte of -1 becomes 255.
                        owner.scriptItems
                                .add(
                                        new ClickScriptItem(
                                                String.valueOf(index), action.getAction().getValue_w2LRezQ() & 255, time & 255));
                        ++index;
                    }

                    owner.onItemCountChanged(owner.scriptItems.size());
                    RecyclerView.Adapter adapter =
                            ((CardSettingBinding) owner.getBind()).recyclerView.getAdapter();
                    // RecyclerView.getAdapter returns null when no adapter is set; the list is
                    // then updated without a refresh.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    // Both flags are set just above, so the visibility test below always picks
                    // VISIBLE on this path.
                    owner.scriptLoaded = true;
                    owner.actionsLoaded = true;
                    ((CardSettingBinding) owner.getBind())
                            .contentView
                            .setVisibility(owner.scriptLoaded && owner.actionsLoaded ? View.VISIBLE : View.GONE);
                    // Reached only when every step above succeeded; any exception skips this flag
                    // and the visibility change.
                    owner.loaded.set(true);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                Request payload = (Request) this.payload;
                int index0 = value;
                Runnable runnable = (Runnable) items;
                Uploader owner0 = (Uploader) this.owner;
                SynchronizationGuard worker = owner0.guard;

                try {
                    EventStore store = owner0.eventStore;
                    // A null eventStore throws NullPointerException, which is not caught here, but
                    // finally still runs the callback.
                    Objects.requireNonNull(store);

                    worker.runCriticalSection(new k_2(21, store));

                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) owner0.context.getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                    // With a connected network the request is logged and the state updated at
                    // once; otherwise an UploaderCriticalSection for the same request and attempt
                    // runs under the guard.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        owner0.logAndUpdateState(payload, index0);
                    } else {
                        worker.runCriticalSection(new UploaderCriticalSection(owner0, payload, index0));
                    }
                } catch (SynchronizationException e) {
                    // On SynchronizationException the report uses index0 + 1.
                    owner0.workScheduler.schedule(payload, index0 + 1, false);
                } finally {
                    // The callback runs whether this block succeeds, catches
                    // SynchronizationException or throws anything else.
                    runnable.run();
                }
        }
    }

    /**
     * Builds a phase 1 task; callback is stored in items and runs at the end of each run.
     */
    public ClickScriptTask(Uploader owner, Request payload, int value, Runnable callback) {
        phase = 1;

        this.owner = owner;
        this.payload = payload;
        this.value = value;
        items = callback;
    }
}
