/*
 * Base for device fragments that pair an image view with a tooltip popup listing three options.
 * The SharedViewModel is resolved lazily from the host activity, and the option adapter is created
 * on first use. onViewCreated builds the balloon, keeps it in the balloon field, attaches the
 * adapter to the popup's recycler view and fills its items.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import callbacks.DismissCallback;
import androidx.core.content.ContextCompat;
import core.FragmentViewModels;
import initializers.AdapterInitializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import listeners.IndexedClickListener;
import model.SharedViewModel;
import options.OptionAdapter;
import options.OptionItem;
import popups.TooltipListener;
import kotlin.jvm.internal.Reflection;
import tooltip.AnimationType;
import tooltip.ArrowSide;
import tooltip.BalloonBuilder;
import tooltip.BalloonPopup;
import app.device.util.AppUtils;
import viewmodel.ActivityViewModelLazy;

public abstract class BaseColorPickerFragment<T extends ViewBinding> extends BaseDeviceFragment<T> {

    /**
     * Null until onViewCreated runs, and replaced by a new popup each time the view is created.
     */
    public BalloonPopup balloon;

    /**
     * Kinds 0, 1 and 2 supply the activity's store, creation extras and factory, so the view model
     * is scoped to the activity and shared by its fragments.
     */
    public final ActivityViewModelLazy activityViewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ParentFragmentSupplier(this, 0), new ParentFragmentSupplier(this, 1), new ParentFragmentSupplier(this, 2));

    public final Lazy adapter;

    public BaseColorPickerFragment() {
        // The adapter is wrapped in a Lazy here, when the fragment has no view yet.
        AdapterInitializer adapterInitializer = new AdapterInitializer(3, this);
        // Kotlin's lazy creates the OptionAdapter on the first getValue call and returns that same
        // instance afterwards.
        this.adapter = LazyKt.lazy(adapterInitializer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must hold this id, since a null result would fail on setOnClickListener.
        View imageView = view.findViewById(2131296896);
        imageView.setOnClickListener(new IndexedClickListener(18, this));
        Context context = imageView.getContext();
        // Builder defaults first, then the popup's own settings
        BalloonBuilder balloonBuilder = new BalloonBuilder();
        // Several fields are set twice and the later value wins, which leaves a 12dp arrow on the
        // TOP side at ratio 0.85, a resource background colour and the custom layout resource.
        balloonBuilder.arrowSize = AppUtils.dpToPx(context, 12);
        balloonBuilder.arrowRatio = 0.5f;
        balloonBuilder.arrowPosition = ArrowSide.BOTTOM;
        // -16777216 equals 0xFF000000, opaque black as an ARGB int, and -1 is opaque white.
        balloonBuilder.backgroundColor = -16777216;
        balloonBuilder.cornerRadius = AppUtils.dpToPx(context, 5);
        balloonBuilder.text = "";
        balloonBuilder.textColor = -1;
        balloonBuilder.textSize = 12.0f;
        AppUtils.dpToPx(context, 28);
        AppUtils.dpToPx(context, 8);
        balloonBuilder.alpha = 1.0f;
        // Converts 2dp to pixels by screen density, so density 3 gives 6px.
        balloonBuilder.elevation = 2.0f * context.getResources().getDisplayMetrics().density;
        balloonBuilder.layoutRes = -1;
        balloonBuilder.autoDismissDuration = -1L;
        balloonBuilder.animationStyle = -1;
        AnimationType fadeAnimation = AnimationType.FADE;
        balloonBuilder.animation = fadeAnimation;
        balloonBuilder.layoutRes = 2131493019;
        balloonBuilder.arrowSize = AppUtils.dpToPx(context, 12);
        ArrowSide arrowPosition = ArrowSide.TOP;
        balloonBuilder.arrowPosition = arrowPosition;
        balloonBuilder.arrowRatio = 0.85f;
        balloonBuilder.textSize = 12.0f;
        // Replaces the earlier 5dp radius, so density 2.5 gives 10px.
        balloonBuilder.cornerRadius = 4.0f * context.getResources().getDisplayMetrics().density;
        AnimationType animationType = AnimationType.CIRCULAR;
        // The fade animation assigned two statements later overrides this, so the popup fades.
        balloonBuilder.animation = animationType;
        balloonBuilder.backgroundColor = ContextCompat.getColor(context, 2131100380);
        balloonBuilder.animation = fadeAnimation;
        balloonBuilder.onDismissListener = new DismissCallback();
        balloonBuilder.dismissWhenClicked = true;
        balloonBuilder.onClickListener = new TooltipListener(imageView, 14, this);
        BalloonPopup balloonPopup = new BalloonPopup(context, balloonBuilder);
        this.balloon = balloonPopup;
        // The list lives inside the popup's content, which is cast to LinearLayout before the
        // lookup.
        RecyclerView recyclerView = (RecyclerView) ((LinearLayout) balloonPopup.binding.content).findViewById(2131296701);
        recyclerView.setHasFixedSize(true);
        Lazy adapterValue = this.adapter;
        recyclerView.setAdapter((OptionAdapter) adapterValue.getValue());
        OptionAdapter optionAdapter = (OptionAdapter) adapterValue.getValue();
        Context pickerContext = requireContext();
        // Builds three options with ids 1, 2 and 3, each pairing a drawable with a string from
        // resources.
        ArrayList list = new ArrayList<>();
        Drawable drawable = ContextCompat.getDrawable(pickerContext, 2131230930);
        String string = pickerContext.getString(2131951997);
        list.add(new OptionItem(1, drawable, string));
        Drawable drawable1 = ContextCompat.getDrawable(pickerContext, 2131230977);
        String string1 = pickerContext.getString(2131952053);
        list.add(new OptionItem(2, drawable1, string1));
        Drawable drawable2 = ContextCompat.getDrawable(pickerContext, 2131230900);
        String string2 = pickerContext.getString(2131951714);
        list.add(new OptionItem(3, drawable2, string2));
        ArrayList items = optionAdapter.items;
        // Clearing before addAll keeps the adapter's own list object and stops items piling up if
        // the view is created again, and refresh then redraws.
        items.clear();
        items.addAll(list);
        optionAdapter.refresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
}
