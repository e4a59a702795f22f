/*
 * Holds six views passed in already found: the root, two RecyclerViews (resultList and childList),
 * the search EditText, the SideBar and actionText. getRoot returns the root layout. The class
 * inflates and looks up nothing itself, so whoever builds it must supply every view.
 */
package irbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import elvotor.sesameos.ir.widget.SideBar;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the brand picker: the brand list, the search field and results, the letter index and the learn link.
 */
public final class CompanyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView resultList;
    public final EditText searchEdit;
    public final RecyclerView childList;
    public final SideBar sideBar;
    public final TextView actionText;

    public CompanyBinding(ConstraintLayout rootView, RecyclerView resultList, EditText searchEdit, RecyclerView childList, SideBar sideBar, TextView actionText) {
        this.rootView = rootView;
        this.resultList = resultList;
        this.searchEdit = searchEdit;
        this.childList = childList;
        this.sideBar = sideBar;
        this.actionText = actionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
