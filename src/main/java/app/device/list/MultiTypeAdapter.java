/*
 * Adapter in which one type value, given at construction, decides both the row layout and how each
 * item in the list is read; the per-item viewType plays no part. Type 0 shows BotItem names, 1
 * shows plain strings, 2 shows BeanApp entries with a Japanese category label and a matching icon,
 * and any other value shows BeanIcon entries. onCreateViewHolder and onBindViewHolder switch on
 * the same field, so every holder that reaches binding matches the cast applied to it. Each bound
 * row gets a click listener built from the adapter itself and that row's item, holder or position.
 */
package app.device.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import co.elvotor.app.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.list.BeanApp;
import app.list.BeanIcon;
import app.list.PositionClickListener;
import app.list.TitleHolder;
import app.list.TitleIconHolder;
import app.list.TitleImageHolder;

import icons.PinyinTable;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime; every holder cast and item cast depends on it.
     */
    public final int type;
    /**
     * Untyped list whose elements must be the class that type expects; it is read on each count
     * and bind, so later changes to it show up after a refresh.
     */
    public final ArrayList items;
    public final Function1 onItemClick;

    public MultiTypeAdapter(ArrayList items, Function1 onItemClick, int type) {
        this.type = type;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so type has no effect on the count.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on onCreateViewHolder having built the holder from the same type field;
        // viewType plays no part.
        switch (this.type) {
            case 0:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                BotItem botItem = (BotItem) this.items.get(position);
                titleViewHolder.titleView.setText(botItem.name);
                titleViewHolder.itemView.setOnClickListener(new A3.l_2(this, 11, botItem));
                return;
            case 1:
                TitleHolder titleHolder = (TitleHolder) holder;
                String title = (String) this.items.get(position);
                TextView textView = titleHolder.title;
                textView.setText(title);
                // Unlike the other types, this listener receives the holder instead of the item.
                titleHolder.itemView.setOnClickListener(new A3.l_2(this, 16, titleHolder));
                return;
            case 2:
                TitleIconHolder titleIconHolder = (TitleIconHolder) holder;
                ArrayList list = this.items;
                int deviceType = ((BeanApp) list.get(position)).key;
                // Maps the BeanApp key to a category label; any key not listed falls through to
                // the last label, so for example key 8192 gives the first label and key 0 gives
                // the fallback.
                String typeName = deviceType == 8192 ? "テレビ" : deviceType == 8448 ? "IPTV" : deviceType == 8960 ? "デジタルカメラ" : deviceType == 9472 ? "セットトップボックス" : deviceType == 9984 ? "空気清浄機" : deviceType == 10496 ? "サウンドシステム" : deviceType == 12032 ? "給湯器" : deviceType == 12544 ? "ロボット掃除機" : deviceType == 24576 ? "ディスクプレーヤー" : deviceType == 32768 ? "扇風機" : deviceType == 40960 ? "プロジェクター" : deviceType == 49152 ? "エアコン" : deviceType == 57344 ? "リモコンライト" : "任意学習";
                TextView typeTitleView = titleIconHolder.title;
                typeTitleView.setText(typeName);
                // The same key is matched against the same values as the label, keeping label and
                // icon paired; for example 8192 gives jvc_type_7, and unlisted keys get
                // jvc_type_61.
                int iconKey = ((BeanApp) list.get(position)).key;
                titleIconHolder.icon.setImageResource(iconKey == 8192 ? R.drawable.jvc_type_7 : iconKey == 8448 ? R.drawable.jvc_type_4 : iconKey == 8960 ? R.drawable.jvc_type_49 : iconKey == 9472 ? R.drawable.jvc_type_46 : iconKey == 9984 ? R.drawable.jvc_type_1 : iconKey == 10496 ? R.drawable.jvc_type_44 : iconKey == 12032 ? R.drawable.jvc_type_3 : iconKey == 12544 ? R.drawable.jvc_type_6 : iconKey == 24576 ? R.drawable.jvc_type_54 : iconKey == 32768 ? R.drawable.jvc_type_5 : iconKey == 40960 ? R.drawable.jvc_type_50 : iconKey == 49152 ? R.drawable.jvc_type_0 : iconKey == 57344 ? R.drawable.jvc_type_2 : R.drawable.jvc_type_61);
                // The listener captures the position as it was at bind time.
                titleIconHolder.itemView.setOnClickListener(new PositionClickListener(this, position));
                return;
            default:
                TitleImageHolder titleImageHolder = (TitleImageHolder) holder;
                BeanIcon beanIcon = (BeanIcon) this.items.get(position);
                PinyinTable.bind(beanIcon, titleImageHolder.title, titleImageHolder.icon);
                titleImageHolder.itemView.setOnClickListener(new A3.l_2(this, 18, beanIcon));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Switches on type rather than viewType, so every row in one adapter uses the same layout.
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_icon_title_i1, viewGroup, false);
                // With attachToRoot false, inflate returns the layout's own root, which is then
                // wrapped in the holder.
                Intrinsics.checkNotNull(view);
                return new TitleViewHolder(view);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_title, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new TitleHolder(view);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_light, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new TitleIconHolder(view);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_icon_title, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new TitleImageHolder(view);
            }
        }
    }
}
