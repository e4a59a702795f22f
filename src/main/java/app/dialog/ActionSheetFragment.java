/*
 * Builds an action sheet panel in one of two modes fixed by the constructor: kind 0 uses
 * ActionItem entries with a DialogStyle, a DialogTheme, a title and a message, while kind 1 uses
 * SheetActionItem entries with a SheetStyle and a SheetTheme and always has an empty title and
 * message. onCreateView branches on kind and runs the same steps in each: inflate a light or dark
 * layout, fill or hide the title and message, show or hide one further text view by style and
 * attach a HostClickListener to it, then add one colored row per action. style and theme are
 * stored as Enum and cast back in each branch, so they must match the kind set with them.
 */
package app.dialog;

import app.actions.ActionClickListener;
import app.clicks.HostClickListener;
import app.dialogitems.ActionItem;
import app.dialogoptions.DialogStyle;
import app.dialogoptions.DialogTheme;
import app.sheetitems.SheetActionItem;
import app.sheetoptions.SheetStyle;
import app.sheetoptions.SheetTheme;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import i3.h_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActionSheetFragment extends h_2 {
    /**
     * Read when onCreateView runs; kind 0 casts each element to ActionItem and kind 1 to
     * SheetActionItem, so the contents must match the kind.
     */
    public final ArrayList actions;
    // 0: built with title, message, dialog style and theme; 1: built with sheet style and theme only
    public final int kind;
    public final String message;

    /**
     * Holds a DialogStyle for kind 0 or a SheetStyle for kind 1; onCreateView casts it by kind, so
     * a mismatch throws ClassCastException.
     */
    public final Enum style;
    /**
     * Same rule as style: a DialogTheme for kind 0, a SheetTheme for kind 1.
     */
    public final Enum theme;

    public final String title;

    /**
     * Kind-0 constructor: all five arguments are null-checked, so onCreateView can measure title
     * and message without a null test.
     */
    public ActionSheetFragment(String title, String message, ArrayList actions, DialogStyle style, DialogTheme theme) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.title = title;
        this.message = message;
        this.actions = actions;
        this.style = style;
        this.theme = theme;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Both branches are identical, so creation does not depend on kind.
        switch (this.kind) {
            case 0:
                super.onCreate(bundle);
                m();
                break;
            default:
                super.onCreate(bundle);
                m();
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                DialogTheme light = DialogTheme.LIGHT;
                // The cast relies on the kind-0 constructor having stored a DialogTheme.
                DialogTheme currentTheme = (DialogTheme) this.theme;
                View view;
                if (currentTheme == light) {
                    view = inflater.inflate(2131492901, group, false);
                } else if (currentTheme == DialogTheme.DARK) {
                    view = inflater.inflate(2131492900, group, false);
                } else {
                    view = null;
                }
                // Unlike ActionDialogFragment, a theme that is neither LIGHT nor DARK throws
                // NullPointerException here instead of returning a null view.
                Intrinsics.checkNotNull(view);
                TextView titleView = (TextView) view.findViewById(2131297114);
                String titleText = this.title;
                titleView.setText(titleText);
                TextView messageView = (TextView) view.findViewById(2131297098);
                String messageText = this.message;
                messageView.setText(messageText);
                // An empty title hides a second view besides the title text itself; an empty
                // message hides only the message text.
                if (titleText.length() == 0) {
                    ((TextView) view.findViewById(2131297114)).setVisibility(View.GONE);
                    view.findViewById(2131297047).setVisibility(View.GONE);
                }
                if (messageText.length() == 0) {
                    ((TextView) view.findViewById(2131297098)).setVisibility(View.GONE);
                }
                DialogStyle bottomSheet = DialogStyle.BOTTOM_SHEET;
                DialogStyle currentStyle = (DialogStyle) this.style;
                // BOTTOM_SHEET hides the view and IOS shows it; any other style leaves the
                // layout's own visibility. The HostClickListener with code 7 is attached either
                // way, so a hidden view keeps its handler.
                if (currentStyle == bottomSheet) {
                    ((TextView) view.findViewById(2131297094)).setVisibility(View.GONE);
                } else if (currentStyle == DialogStyle.IOS) {
                    ((TextView) view.findViewById(2131297094)).setVisibility(View.VISIBLE);
                }
                ((TextView) view.findViewById(2131297094)).setOnClickListener(new HostClickListener(7, this));
                // The row container must be a LinearLayout in both the light and dark layouts; the
                // cast throws otherwise.
                View container = view.findViewById(2131296398);
                Intrinsics.checkNotNullExpressionValue(container, "findViewById(...)");
                ViewGroup actionsLayout = (LinearLayout) container;
                // Rows are appended in list order, so the container's children follow the list; an
                // empty list leaves the container without rows.
                Iterator iterator = this.actions.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    ActionItem item = (ActionItem) next;
                    DialogTheme lightTheme = DialogTheme.LIGHT;
                    View itemView;
                    if (currentTheme == lightTheme) {
                        // Rows are inflated with no parent and join the container only at addView.
                        itemView = LayoutInflater.from(getContext()).inflate(2131492893, null);
                    } else if (currentTheme == DialogTheme.DARK) {
                        itemView = LayoutInflater.from(getContext()).inflate(2131492892, null);
                    } else {
                        itemView = null;
                    }
                    // Cannot throw here: reaching the loop already required LIGHT or DARK, which
                    // also inflate a row.
                    Intrinsics.checkNotNull(itemView);
                    ((TextView) itemView.findViewById(2131297091)).setText(item.title);
                    ((TextView) itemView.findViewById(2131297091)).setOnClickListener(new ActionClickListener(this, 9, item));
                    // Colors are set only while getContext() is non-null; otherwise the row is
                    // still added, keeping its layout's text color.
                    if (getContext() != null) {
                        switch (item.type) {
                            case POSITIVE:
                                ((TextView) itemView.findViewById(2131297091))
                                        .setTextColor(ContextCompat.getColor(requireContext(), 2131099769));
                                break;
                            case NEGATIVE:
                                ((TextView) itemView.findViewById(2131297091))
                                        .setTextColor(ContextCompat.getColor(requireContext(), 2131100448));
                                break;
                            // Example: a DEFAULT item gets color 2131099714 in LIGHT and
                            // 2131099776 in DARK, while POSITIVE and NEGATIVE use one color in
                            // either theme.
                            case DEFAULT:
                                if (currentTheme == lightTheme) {
                                    ((TextView) itemView.findViewById(2131297091))
                                            .setTextColor(ContextCompat.getColor(requireContext(), 2131099714));
                                    break;
                                }
                                if (currentTheme == DialogTheme.DARK) {
                                    ((TextView) itemView.findViewById(2131297091))
                                            .setTextColor(ContextCompat.getColor(requireContext(), 2131099776));
                                }
                                break;
                            default:
                                // Any other type value throws NoWhenBranchMatchedException, and
                                // the whole view fails to build.
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    actionsLayout.addView(itemView);
                }
                // Non-null in kind 0, since a null view already threw above.
                return view;
            }
            // Kind 1 repeats the kind-0 steps with Sheet types and listener codes 16 and 19 in
            // place of 7 and 9.
            default: {
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                SheetTheme light = SheetTheme.LIGHT;
                // The cast relies on the kind-1 constructor having stored a SheetTheme.
                SheetTheme currentTheme = (SheetTheme) this.theme;
                View view;
                if (currentTheme == light) {
                    view = inflater.inflate(2131492901, group, false);
                } else if (currentTheme == SheetTheme.DARK) {
                    view = inflater.inflate(2131492900, group, false);
                } else {
                    view = null;
                }
                // As in kind 0, a theme other than LIGHT or DARK throws NullPointerException here.
                Intrinsics.checkNotNull(view);
                TextView titleView = (TextView) view.findViewById(2131297114);
                String titleText = this.title;
                titleView.setText(titleText);
                TextView messageView = (TextView) view.findViewById(2131297098);
                String messageText = this.message;
                messageView.setText(messageText);
                // Always true for kind 1, since its constructor sets title and message to empty
                // strings: both texts and the extra view beside the title are hidden.
                if (titleText.length() == 0) {
                    ((TextView) view.findViewById(2131297114)).setVisibility(View.GONE);
                    view.findViewById(2131297047).setVisibility(View.GONE);
                }
                if (messageText.length() == 0) {
                    ((TextView) view.findViewById(2131297098)).setVisibility(View.GONE);
                }
                SheetStyle bottomSheet = SheetStyle.BOTTOM_SHEET;
                SheetStyle currentStyle = (SheetStyle) this.style;
                // Same rule as kind 0: BOTTOM_SHEET hides, IOS shows, any other style leaves the
                // layout's visibility; the listener with code 16 is attached regardless.
                if (currentStyle == bottomSheet) {
                    ((TextView) view.findViewById(2131297094)).setVisibility(View.GONE);
                } else if (currentStyle == SheetStyle.IOS) {
                    ((TextView) view.findViewById(2131297094)).setVisibility(View.VISIBLE);
                }
                ((TextView) view.findViewById(2131297094)).setOnClickListener(new HostClickListener(16, this));
                View container = view.findViewById(2131296398);
                Intrinsics.checkNotNullExpressionValue(container, "findViewById(...)");
                ViewGroup actionsLayout = (LinearLayout) container;
                // The kind-1 constructor does not null-check actions, so a null list first fails
                // here with NullPointerException.
                Iterator iterator = this.actions.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    // A list element that is not a SheetActionItem throws ClassCastException here.
                    SheetActionItem item = (SheetActionItem) next;
                    SheetTheme lightTheme = SheetTheme.LIGHT;
                    View itemView;
                    if (currentTheme == lightTheme) {
                        itemView = LayoutInflater.from(getContext()).inflate(2131492893, null);
                    } else if (currentTheme == SheetTheme.DARK) {
                        itemView = LayoutInflater.from(getContext()).inflate(2131492892, null);
                    } else {
                        itemView = null;
                    }
                    // Cannot fail here for the same reason as in kind 0: the panel and the row
                    // need the same two themes.
                    Intrinsics.checkNotNull(itemView);
                    ((TextView) itemView.findViewById(2131297091)).setText(item.title);
                    ((TextView) itemView.findViewById(2131297091)).setOnClickListener(new ActionClickListener(this, 19, item));
                    // When getContext() returns null the row is still added, uncolored.
                    if (getContext() != null) {
                        switch (item.type) {
                            case POSITIVE:
                                ((TextView) itemView.findViewById(2131297091))
                                        .setTextColor(ContextCompat.getColor(requireContext(), 2131099769));
                                break;
                            case NEGATIVE:
                                ((TextView) itemView.findViewById(2131297091))
                                        .setTextColor(ContextCompat.getColor(requireContext(), 2131100448));
                                break;
                            // DEFAULT color depends on the theme; POSITIVE and NEGATIVE use the
                            // same colors as in kind 0.
                            case DEFAULT:
                                if (currentTheme == lightTheme) {
                                    ((TextView) itemView.findViewById(2131297091))
                                            .setTextColor(ContextCompat.getColor(requireContext(), 2131099714));
                                    break;
                                }
                                if (currentTheme == SheetTheme.DARK) {
                                    ((TextView) itemView.findViewById(2131297091))
                                            .setTextColor(ContextCompat.getColor(requireContext(), 2131099776));
                                }
                                break;
                            // As in kind 0, an unknown item type throws
                            // NoWhenBranchMatchedException and no view is returned.
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    actionsLayout.addView(itemView);
                }
                return view;
            }
        }
    }

    /**
     * Kind-1 constructor: title and message are fixed to empty strings, so onCreateView always
     * hides them for this kind.
     */
    public ActionSheetFragment(ArrayList actions, SheetStyle style, SheetTheme theme) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.title = "";
        this.message = "";
        this.actions = actions;
        this.style = style;
        this.theme = theme;
    }
}
