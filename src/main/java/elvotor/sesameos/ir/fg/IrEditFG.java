/*
 * Shows one icon passed in the fragment arguments under "data", beside a text field filled in from
 * that icon. getViewBinder checks the required views, including a nested icon group whose image
 * and text are looked up inside that group rather than in the root. It wraps the group in an
 * EditNestedBinding. onViewCreated reads the bean, hands it with the group's views to
 * PinyinTable.bind and sets the field's text.
 */
package elvotor.sesameos.ir.fg;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.ir.IrBaseFragment;

import irbinding.EditBinding;
import irbinding.EditNestedBinding;

import app.list.BeanIcon;

import icons.PinyinTable;

import kotlin.jvm.internal.Intrinsics;

public final class IrEditFG extends IrBaseFragment {
    @Override // app.ir.IrBaseFragment
    public final ViewBinding getViewBinder() {
        View inflate = getLayoutInflater().inflate(2131492957, null, false);
        // i always holds the id of the lookup in progress, so each exception names the view that
        // was not found.
        int i = 2131296423;
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, 2131296423)) != null) {
            i = 2131296466;
            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296466)) != null) {
                i = 2131296561;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131296561);
                if (editText != null) {
                    i = 2131296593;
                    View v = ViewBindings.findChildViewById(inflate, 2131296593);
                    if (v != null) {
                        i = 2131296653;
                        // Searched inside the group view v, not the whole layout, so these two
                        // views have to be children of that group.
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, 2131296653);
                        if (imageView != null) {
                            i = 2131297101;
                            TextView textView = (TextView) ViewBindings.findChildViewById(v, 2131297101);
                            if (textView != null) {
                                EditNestedBinding editNestedBinding = new EditNestedBinding((FrameLayout) v, imageView, textView);
                                // The toolbar and title are searched in the root. If either is
                                // missing, the exception after this block is thrown with v's
                                // resources, which belong to the same layout and so give the same
                                // name.
                                if (((Toolbar) ViewBindings.findChildViewById(inflate, 2131297072)) != null) {
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131297114)) != null) {
                                        return new EditBinding((ConstraintLayout) inflate, editText, editNestedBinding);
                                    }
                                    i = 2131297114;
                                } else {
                                    i = 2131297072;
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.ir.IrBaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        BeanIcon beanIcon;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // With no arguments, or no "data" entry, beanIcon is null and checkNotNull throws a
        // NullPointerException, so whoever opens this screen must put a BeanIcon under "data".
        Bundle arguments = getArguments();
        if (arguments != null) {
            beanIcon = (BeanIcon) arguments.getParcelable("data");
        } else {
            beanIcon = null;
        }
        Log.d("testtest", String.valueOf(beanIcon));
        Intrinsics.checkNotNull(beanIcon);
        PinyinTable.bind(beanIcon, ((EditBinding) getBind()).iconGroup.iconText, ((EditBinding) getBind()).iconGroup.iconImage);
        ((EditBinding) getBind()).editText.setText("Action" + beanIcon.msg);
    }
}
