/*
 * Flattens day-grouped history into one row list: String rows are day headers, and all other rows
 * are CHSesame2History records. The view type is the layout id itself, so onCreateViewHolder
 * inflates it directly and picks the holder by it. Record rows cache their formatted time in d and
 * their event text in e, keyed by the record object, so a record is formatted at most once while
 * it stays cached.
 */
package app.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHSesame2History;

import kotlin.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The history of a Sesame 2, grouped by day: sections holds (day, records of the day) pairs, o()
 * lays them out as a day row followed by that day's records. d and e keep the texts of the rows
 * drawn so far (time and event of each record); they are emptied whenever the history changes.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList sections = new ArrayList();
    public final ArrayList rows = new ArrayList();
    public final HashMap d = new HashMap();
    public final HashMap e = new HashMap();

    /**
     * Rebuilds the rows from the sections.
     */
    public final void o() {
        // rows is rebuilt from scratch: sections ("day1", [h1, h2]) and ("day2", [h3]) give rows
        // "day1", h1, h2, "day2", h3 at positions 0 to 4. rows follows sections only after this
        // runs.
        this.rows.clear();
        for (Object section : this.sections) {
            Pair day = (Pair) section;
            this.rows.add(day.getFirst());
            this.rows.addAll((List) day.getSecond());
        }
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Any String counts as a day row, so a day's first element must be a String and no record
        // may be one.
        return this.rows.get(position) instanceof String ? R.layout.history_day_row : R.layout.history_item_row;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Holder fields are set here, after construction, once per inflated view rather than once
        // per bind.
        if (viewType == R.layout.history_day_row) {
            LabelViewHolder holder = new LabelViewHolder(view);
            holder.label = (TextView) view.findViewById(R.id.historyDay);
            return holder;
        }
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.historyEvent);
        holder.subtitleView = (TextView) view.findViewById(R.id.historyTime);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = this.rows.get(position);
        if (holder instanceof LabelViewHolder) {
            ((LabelViewHolder) holder).label.setText((String) row);
            return;
        }
        CHSesame2History history = (CHSesame2History) row;
        ItemViewHolder item = (ItemViewHolder) holder;
        // A miss formats the value and stores it; a hit reuses it whenever the row is bound again.
        Object time = this.d.get(history);
        if (time == null) {
            // The time is formatted in the default locale with a 24-hour clock, such as 14:05:09.
            time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(history.getDate());
            this.d.put(history, time);
        }
        Object event = this.e.get(history);
        if (event == null) {
            event = eventText(item.itemView, history);
            this.e.put(history, event);
        }
        item.subtitleView.setText((String) time);
        item.titleView.setText((String) event);
    }

    // What happened, followed by who did it when the record carries a name.
    private static String eventText(View view, CHSesame2History history) {
        int textId;
        // Unlisted types show the history_other text.
        switch (history.getType()) {
            case CHSesame2History.BLE_LOCK:
                textId = R.string.history_ble_lock;
                break;
            case CHSesame2History.BLE_UNLOCK:
                textId = R.string.history_ble_unlock;
                break;
            case CHSesame2History.AUTOLOCK:
                textId = R.string.history_autolock;
                break;
            case CHSesame2History.MANUAL_LOCKED:
                textId = R.string.history_manual_locked;
                break;
            case CHSesame2History.MANUAL_UNLOCKED:
                textId = R.string.history_manual_unlocked;
                break;
            default:
                textId = R.string.history_other;
        }
        String text = view.getContext().getString(textId);
        String tag = history.getTagText();
        // An empty tag leaves the event text alone; a tag of "Door" gives "<event> · Door".
        return tag.isEmpty() ? text : text + " · " + tag;
    }
}
