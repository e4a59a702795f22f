/*
 * Picks one of thirteen ordering rules by the kind given at construction. Kinds 0 to 11 each cast
 * both arguments to one specific type, and any other kind uses the default branch. The rules
 * compare history entry times, view Z values or top edges, signal readings, boxed longs, natural
 * order, device sort keys and integer fields. An argument of the wrong type for the chosen kind
 * throws ClassCastException.
 */
package app.ui.common;

import androidx.core.view.ViewCompat;

import X3.u0_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.devices.callbacks.WifiRssi;
import app.list.ChildItem;

import C0.n_2;

import app.device.info.DeviceInfoHelper;

import V4.e_2;

import app.items.ScoredItem;

import z.i_2;

import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame2History;
import co.elvotor.sesame.open.device.CHSesame5History;

import java.util.Comparator;

/**
 * 根据 kind 选择比较规则的 Comparator。
 */
public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                // Feeds each history entry's date in milliseconds to u0_2.i, with o first.
                return u0_2.i(((CHSesame2History) o).getDate().getTime(), ((CHSesame2History) o2).getDate().getTime());

            case 1:
                n_2 other = (n_2) o2;
                n_2 task = (n_2) o;

                RecyclerView recyclerView = task.d;
                // When exactly one of the two has a null d, the one with null d sorts after the
                // other.
                if ((recyclerView == null) != (other.d == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean taskFlag = task.a;
                boolean otherFlag = other.a;
                if (taskFlag != otherFlag) {
                    return taskFlag ? -1 : 1;
                }
                // Next b in descending order, then c ascending. Example: task.b 5 and other.b 3
                // give 3 - 5 = -2, so task sorts first.
                int iCompare = other.b - task.b;
                return iCompare != 0 ? iCompare : task.c - other.c;

            case 2:
                return u0_2.i(((CHSesame5History) o).getDate().getTime(), ((CHSesame5History) o2).getDate().getTime());

            case 3:
                // Higher Z sorts first, so Z values 4 and 2 return -1. Equal values, and any pair
                // involving NaN, return 0.
                float zValue = ViewCompat.getZ((View) o);
                float zValue2 = ViewCompat.getZ((View) o2);
                if (zValue > zValue2) {
                    return -1;
                }
                return zValue < zValue2 ? 1 : 0;

            case 4:
                // Passes o2's rssi before o's, the reverse of the argument order used in case 0.
                return u0_2.i(((WifiRssi) o2).rssi, ((WifiRssi) o).rssi);

            case 5:
                // Natural ordering, so each element must be Comparable with the other.
                return ((Comparable) o).compareTo((Comparable) o2);

            case 6:
                return ((e_2) o).d - ((e_2) o2).d;

            case 7:
                return Long.compare(((Long) o).longValue(), ((Long) o2).longValue());

            case 8:
                return u0_2.i(((ChildItem) o).pinyin, ((ChildItem) o2).pinyin);

            case 9:
                // A smaller getTop, meaning nearer the parent's top edge, sorts first.
                return ((View) o).getTop() - ((View) o2).getTop();

            case 10:
                return u0_2.i(DeviceInfoHelper.sortKey((CHDevices) o), DeviceInfoHelper.sortKey((CHDevices) o2));

            case 11:
                // As in case 4, o2's value is passed before o's.
                return u0_2.i(((ScoredItem) o2).score, ((ScoredItem) o).score);

            default:
                return ((i_2) o).b - ((i_2) o2).b;
        }
    }
}
