/*
 * Builds a scene editing screen. getViewBinder inflates its layout and checks seven required
 * children in a fixed order, throwing on the first that is missing; only the image button and the
 * recycler view go into the SceneBinding. onViewCreated casts getBind() to SceneBinding, attaches
 * a click action to that button, and fills a vertical list with eight named BeanApp entries
 * handled by an ItemHandler. It also adds dividers inset 16 dp on each side.
 */
package elvotor.sesameos.ir.fg;

import elvotor.sesameos.ir.R;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.device.list.MultiTypeAdapter;
import app.ir.IrBaseFragment;
import base.ItemHandler;
import click.ClickAction;
import databinding.SceneBinding;
import app.list.BeanApp;
import app.list.ListDividerDecoration;
import com.google.android.material.internal.ViewUtils;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class IrSceneFG extends IrBaseFragment {

    @NonNull
    @Override
    public final ViewBinding getViewBinder() {
        LayoutInflater inflater = getLayoutInflater();
        View inflate = inflater.inflate(R.layout.fr_ir_scene, (ViewGroup) null, false);
        // Id of the first required child view that is missing
        int missingId = R.id.appBar;
        // The checks run in the order appBar, button, sceneNameEt, recyclerView, sceneToolbar,
        // toolbarTitle, txtSceneHint. Each check updates missingId before its lookup, so a failure
        // reports exactly the view that failed.
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBar)) != null) {
            missingId = R.id.button;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.button);
            if (imageButton != null) {
                missingId = R.id.sceneNameEt;
                if (((AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.sceneNameEt)) != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                    if (recyclerView != null) {
                        missingId = R.id.sceneToolbar;
                        if (((Toolbar) ViewBindings.findChildViewById(inflate, R.id.sceneToolbar)) != null) {
                            missingId = R.id.toolbarTitle;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle)) != null) {
                                missingId = R.id.txtSceneHint;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtSceneHint)) != null) {
                                    // Only the button and the recycler view are kept, because
                                    // onViewCreated uses just those two; the other five children
                                    // are only checked for presence.
                                    return new SceneBinding((ConstraintLayout) inflate, imageButton, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first five views exist but toolbarTitle is absent, missingId is
        // R.id.toolbarTitle and its resource name goes into the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        ((SceneBinding) getBind()).button.setOnClickListener(new ClickAction(15, this));

        ((SceneBinding) getBind()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = ((SceneBinding) getBind()).recyclerView;
        // There are eight named entries, and each has the same second argument, 0, and the same
        // third argument, 6; only the name differs.
        ArrayList<BeanApp> apps = CollectionsKt.arrayListOf(
                new BeanApp("Split Ac", 0, 6),
                new BeanApp("TV", 0, 6),
                new BeanApp("Light", 0, 6),
                new BeanApp("AV Receiver", 0, 6),
                new BeanApp("Fan", 0, 6),
                new BeanApp("Cleaner", 0, 6),
                new BeanApp("Audio", 0, 6),
                new BeanApp("Curtain", 0, 6));

        ItemHandler itemHandler = new ItemHandler(0);
        // The MultiTypeAdapter takes the list, an ItemHandler built with 0 and the int argument 2.
        recyclerView.setAdapter(new MultiTypeAdapter(apps, itemHandler, 2));

        // At density 2.0, each 16 dp margin is 32.0 px, and the int casts below keep it at 32;
        // fractional results are truncated.
        float dividerLeftMargin = ViewUtils.dpToPx(requireContext(), 16);
        float dividerRightMargin = ViewUtils.dpToPx(requireContext(), 16);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(requireContext(),
                (int) dividerLeftMargin, (int) dividerRightMargin);
        ((SceneBinding) getBind()).recyclerView.addItemDecoration(itemDecoration);

    }
}
