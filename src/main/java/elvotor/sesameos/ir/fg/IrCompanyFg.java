/*
 * Lets the user search and browse entries in two lists that take turns on screen: a result list
 * backed by resultAdapter and a child list backed by a lazily built ChildAdapter. onViewCreated
 * connects the search field to a SearchWatcher and the side bar's letter touches to an
 * IrCompanyCallback. It also starts CompanyIndexSuspendLambda on the IO dispatcher. showChildren
 * switches the screen between the two lists and shares the children list with the child adapter,
 * so whoever fills children must call showChildren(true) to show it.
 */
package elvotor.sesameos.ir.fg;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elvotor.sesameos.ir.widget.SideBar;

import click.ClickListener;

import factory.ListFactory;

import app.ir.CompanyIndexSuspendLambda;
import app.ir.IrBaseFragment;
import app.ir.IrCompanyCallback;

import irbinding.CompanyBinding;
import irbinding.ToolbarBinding;

import app.list.ChildAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import watcher.SearchWatcher;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class IrCompanyFg extends IrBaseFragment {
    /**
     * The same list object is handed to the child adapter in showChildren, so filling or clearing
     * it here changes what that adapter holds.
     */
    public final ArrayList children = new ArrayList();
    /**
     * Starts with an empty list, so the result list shows nothing until its adapter gets data;
     * item events reach this fragment through IrCompanyCallback with 0.
     */
    public final ChildAdapter resultAdapter = new ChildAdapter(CollectionsKt.emptyList(), new IrCompanyCallback(this, 0));
    /**
     * Built by ListFactory on the first getValue call, which onViewCreated makes when it sets the
     * child list's adapter.
     */
    public final Lazy listAdapter = LazyKt.lazy(new ListFactory(1, this));

    @Override // app.ir.IrBaseFragment
    public final ViewBinding getViewBinder() {
        View inflate = getLayoutInflater().inflate(2131492955, null, false);
        // Each lookup first stores its id in i so the exception names the missing view. The
        // toolbar is bound only to check its children and that binding is not kept.
        int i = 2131296558;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296558);
        if (recyclerView != null) {
            i = 2131296562;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131296562);
            if (editText != null) {
                i = 2131296657;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296657);
                if (recyclerView2 != null) {
                    i = 2131296960;
                    SideBar sideBar = (SideBar) ViewBindings.findChildViewById(inflate, 2131296960);
                    if (sideBar != null) {
                        i = 2131297075;
                        View v = ViewBindings.findChildViewById(inflate, 2131297075);
                        if (v != null) {
                            ToolbarBinding.bind(v);
                            i = 2131297102;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297102);
                            if (textView != null) {
                                return new CompanyBinding((ConstraintLayout) inflate, recyclerView, editText, recyclerView2, sideBar, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * With true, the child list is shown, the result list is hidden and the adapter is refreshed
     * with children. With false, the reverse happens and children is emptied. actionText follows
     * the same switch, hidden while the children are shown. For example, showChildren(false)
     * leaves the result list and actionText visible and children empty.
     */
    public final void showChildren(boolean z) {
        ArrayList arrayList = this.children;
        if (z) {
            ((CompanyBinding) getBind()).resultList.setVisibility(View.GONE);
            ((CompanyBinding) getBind()).childList.setVisibility(View.VISIBLE);
            Lazy lazyValue = this.listAdapter;
            ChildAdapter childAdapter = (ChildAdapter) lazyValue.getValue();
            // The adapter keeps this reference, not a copy of the items.
            childAdapter.children = arrayList;
            childAdapter.notifyDataSetChanged();
            ((ChildAdapter) lazyValue.getValue()).notifyDataSetChanged();
        } else {
            ((CompanyBinding) getBind()).resultList.setVisibility(View.VISIBLE);
            ((CompanyBinding) getBind()).childList.setVisibility(View.GONE);
            // Clearing the shared list also empties the data the child adapter holds.
            arrayList.clear();
        }
        ((CompanyBinding) getBind()).actionText.setVisibility(z ? View.GONE : View.VISIBLE);
    }

    @Override // app.ir.IrBaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((CompanyBinding) getBind()).searchEdit.addTextChangedListener(new SearchWatcher(1, this));
        ((CompanyBinding) getBind()).resultList.setAdapter(this.resultAdapter);
        ((CompanyBinding) getBind()).childList.setAdapter((ChildAdapter) this.listAdapter.getValue());
        ((CompanyBinding) getBind()).actionText.setOnClickListener(new ClickListener(13, this));
        // The lambda runs on an IO thread in a scope created right here, so any work it does on
        // views has to switch back to the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompanyIndexSuspendLambda(this, null));
        ((CompanyBinding) getBind()).sideBar.setOnTouchingLetterChangedListener(new IrCompanyCallback(this, 1));
    }
}
