/*
 * Coroutine body that replaces the settings fragment's cardItems with entries built from a map of
 * id to byte array, then refreshes the card list and its empty-list hint. It changes nothing
 * unless the fragment's view lifecycle is at least STARTED when it runs, in which case the map is
 * dropped. create builds a fresh instance over the same fragment and map, and invoke runs that
 * instance with Unit.
 */
package app.devices.listeners;

import kotlin.ResultKt;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.Lifecycle;
import app.device.util.AppUtils;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameTouchProSettingFG;
import ui.binding.TouchProSettingBinding;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class TouchProCardListRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SesameTouchProSettingFG fragment;
    public final Map map;

    public TouchProCardListRefresher(SesameTouchProSettingFG sesameTouchProSettingFG, Map map, Continuation continuation) {
        super(2, continuation);
        this.fragment = sesameTouchProSettingFG;
        this.map = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TouchProCardListRefresher(fragment, map, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TouchProCardListRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        SesameTouchProSettingFG sesameTouchProSettingFG = this.fragment;
        // The state is checked when the body runs, not when it was launched, so a map arriving
        // while the view is stopped is discarded.
        if (sesameTouchProSettingFG.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Clears first and then adds the built entries in one addAll, so the list holds only
            // the new map's cards.
            sesameTouchProSettingFG.cardItems.clear();
            ArrayList arrayList = sesameTouchProSettingFG.cardItems;
            ArrayList arrayList2 = new ArrayList(this.map.size());
            Iterator it = this.map.entrySet().iterator();
            int i = 0;
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                String str = (String) entry.getKey();
                // Each value must hold at least two bytes: the first and second become the
                // CardItem's two byte fields and any extra bytes are ignored, while a shorter
                // array throws ArrayIndexOutOfBoundsException.
                byte b = ((byte[]) entry.getValue())[0];
                byte b2 = ((byte[]) entry.getValue())[1];
                arrayList2.add(new CardItem(str, b, b2));
            }
            arrayList.addAll(arrayList2);
            // onCardsUpdated runs after cardItems holds the new entries but before the adapter is
            // notified.
            sesameTouchProSettingFG.onCardsUpdated();
            RecyclerView.Adapter adapter = ((TouchProSettingBinding) sesameTouchProSettingFG.getBind()).cardList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // i starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) for a non-empty list, so the
            // hint shows only when the map was empty.
            if (sesameTouchProSettingFG.cardItems.size() != 0) {
                i = 8;
            }
            ((TouchProSettingBinding) sesameTouchProSettingFG.getBind()).noCardsHint.setVisibility(i);
        }
        return Unit.INSTANCE;
    }
}
