/*
 * Filters on every edit in afterTextChanged; the other two callbacks do nothing. Matches are
 * collected into the fragment's children list before showChildren(true) displays them.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import app.list.ChildItem;

import elvotor.sesameos.ir.fg.IrCompanyFg;

import java.util.Locale;

/**
 * Brand search (kind 1): the brands whose name holds the typed text, ignoring case, are shown
 * instead of the full list; an empty text shows the full list again.
 */
public final class SearchWatcher implements TextWatcher {
    public final int kind;
    public final IrCompanyFg fragment;

    public SearchWatcher(int kind, IrCompanyFg fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Trimmed and lowercased with Locale.ROOT, so " PH " finds "Alpha"; text that is only
        // spaces counts as empty.
        String text = editable.toString().trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) {
            this.fragment.showChildren(false);
            return;
        }
        this.fragment.children.clear();
        // Always filters the adapter's full children, not the last result, so deleting a letter
        // widens the match.
        for (Object item : this.fragment.resultAdapter.children) {
            if (((ChildItem) item).name.toLowerCase(Locale.ROOT).contains(text)) {
                this.fragment.children.add(item);
            }
        }
        this.fragment.showChildren(true);
    }
}
