/*
 * Builds a themed panel from a title, a message and a list of ActionItem entries: onCreateView
 * inflates a light or dark layout, fills or hides the title and message, and adds one row per
 * action into a LinearLayout. Each row gets the item's title, an ActionClickListener built from
 * this fragment, code 10 and the item, and a text color chosen by the item's type and the theme.
 * The actions list is read only when onCreateView runs, so its contents at that moment decide the
 * rows.
 */
package app.dialog;

import app.actions.ActionClickListener;
import app.dialogitems.ActionItem;
import app.dialogoptions.DialogTheme;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.s;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActionDialogFragment extends s {
    /**
     * Each element is cast to ActionItem in onCreateView, so any other element type throws
     * ClassCastException there.
     */
    public final ArrayList actions;
    public final String message;
    public final String title;
    public final DialogTheme theme;

    public ActionDialogFragment(String title, String message, ArrayList actions, DialogTheme theme) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.title = title;
        this.message = message;
        this.actions = actions;
        this.theme = theme;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        m();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogTheme light = DialogTheme.LIGHT;
        DialogTheme currentTheme = this.theme;
        View viewInflate;
        // Only LIGHT and DARK get a layout; any other theme leaves the view null, and the method
        // returns null without building any rows.
        if (currentTheme == light) {
            viewInflate = layoutInflater.inflate(2131492901, viewGroup, false);
        } else if (currentTheme == DialogTheme.DARK) {
            viewInflate = layoutInflater.inflate(2131492900, viewGroup, false);
        } else {
            viewInflate = null;
        }
        if (viewInflate != null) {
            ((TextView) viewInflate.findViewById(2131297114)).setText(this.title);
            ((TextView) viewInflate.findViewById(2131297098)).setText(this.message);
            String str = this.title;
            // An empty title hides its text view with GONE, so it takes no space; the empty text
            // is still set just before.
            if (str.length() == 0) {
                ((TextView) viewInflate.findViewById(2131297114)).setVisibility(View.GONE);
            }
            String str2 = this.message;
            if (str2.length() == 0) {
                ((TextView) viewInflate.findViewById(2131297098)).setVisibility(View.GONE);
            }
            // Hidden in every case, whatever the theme, title or message.
            viewInflate.findViewById(2131297094).setVisibility(View.GONE);
            View viewFindViewById = viewInflate.findViewById(2131296398);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            LinearLayout linearLayout = (LinearLayout) viewFindViewById;
            // Rows are added in list order, so the container's child order matches the actions
            // list; an empty list leaves the container without rows.
            Iterator iterator = this.actions.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                ActionItem actionItem = (ActionItem) next;
                DialogTheme lightTheme = DialogTheme.LIGHT;
                View itemView;
                if (currentTheme == lightTheme) {
                    // Inflated with no parent; the row joins the container only at addView at the
                    // end of the loop.
                    itemView = LayoutInflater.from(getContext()).inflate(2131492893, null);
                } else if (currentTheme == DialogTheme.DARK) {
                    itemView = LayoutInflater.from(getContext()).inflate(2131492892, null);
                } else {
                    itemView = null;
                }
                // Cannot fail in practice: the loop runs only when the panel was inflated, which
                // needs LIGHT or DARK, the same themes that inflate a row.
                Intrinsics.checkNotNull(itemView);
                ((TextView) itemView.findViewById(2131297091)).setText(actionItem.title);
                ((TextView) itemView.findViewById(2131297091)).setOnClickListener(new ActionClickListener(this, 10, actionItem));
                // Colors are applied only while getContext() is non-null; otherwise the row is
                // still added and keeps its layout's text color.
                if (getContext() != null) {
                    switch (actionItem.type) {
                        case POSITIVE:
                            ((TextView) itemView.findViewById(2131297091)).setTextColor(ContextCompat.getColor(requireContext(), 2131099769));
                            break;
                        case NEGATIVE:
                            ((TextView) itemView.findViewById(2131297091)).setTextColor(ContextCompat.getColor(requireContext(), 2131100448));
                            break;
                        // DEFAULT takes a theme-specific color, while POSITIVE and NEGATIVE use
                        // one color in either theme.
                        case DEFAULT:
                            if (currentTheme == lightTheme) {
                                ((TextView) itemView.findViewById(2131297091)).setTextColor(ContextCompat.getColor(requireContext(), 2131099714));
                                break;
                            }
                            if (currentTheme == DialogTheme.DARK) {
                                ((TextView) itemView.findViewById(2131297091)).setTextColor(ContextCompat.getColor(requireContext(), 2131099776));
                            }
                            break;
                        default:
                            // An unknown type throws NoWhenBranchMatchedException and aborts building the
                            // view.
                            throw new NoWhenBranchMatchedException();
                    }
                }
                linearLayout.addView(itemView);
            }
        }
        return viewInflate;
    }
}
