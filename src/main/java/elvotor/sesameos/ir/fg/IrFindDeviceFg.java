/*
 * Shows one of three steps, chosen by the state field, on a screen with an animated GIF, a
 * message, a button group and two buttons. setState decides what is visible and what the message
 * says for the values 0, 1 and 2. onViewCreated applies the stored state and sends both buttons to
 * a FindDeviceClickListener, with 0 for the primary and 1 for the secondary. It then decodes a raw
 * GIF resource into the GifMovieView and restarts its drawing.
 */
package elvotor.sesameos.ir.fg;

import android.graphics.Movie;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elvotor.sesameos.ir.widget.GifMovieView;

import irbase.FindDeviceClickListener;
import app.ir.IrBaseFragment;

import irbinding.FindDeviceBinding;
import irbinding.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class IrFindDeviceFg extends IrBaseFragment {
    /**
     * Read only in onViewCreated, where it defaults to 0; changing it later has no visible effect
     * until setState is called.
     */
    public int state;

    @Override // app.ir.IrBaseFragment
    public final ViewBinding getViewBinder() {
        View inflate = getLayoutInflater().inflate(2131492959, null, false);
        // Each lookup first stores its id in i so the exception names the missing view. Some
        // TextViews are only required to exist and are not kept in the binding.
        int i = 2131296649;
        GifMovieView gifMovieView = (GifMovieView) ViewBindings.findChildViewById(inflate, 2131296649);
        if (gifMovieView != null) {
            i = 2131296703;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296703);
            if (linearLayout != null) {
                i = 2131297075;
                View v = ViewBindings.findChildViewById(inflate, 2131297075);
                if (v != null) {
                    ToolbarBinding.bind(v);
                    i = 2131297095;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131297095)) != null) {
                        i = 2131297099;
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131297099)) != null) {
                            i = 2131297100;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297100);
                            if (textView != null) {
                                i = 2131297104;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131297104)) != null) {
                                    i = 2131297108;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297108);
                                    if (textView2 != null) {
                                        i = 2131297109;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297109);
                                        if (textView3 != null) {
                                            return new FindDeviceBinding((ConstraintLayout) inflate, gifMovieView, linearLayout, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Only state 2 shows the group and the secondary button and hides the GIF; any other value
     * hides those two and shows the GIF. State 0 takes its message from a string resource, while
     * states 1 and 2 use fixed literals. A value such as 3 changes visibility like 0 but leaves
     * the message as it was.
     */
    public final void setState(int i) {
        boolean z;
        char c = 0;
        if (i == 2) {
            z = true;
        } else {
            z = false;
        }
        ((FindDeviceBinding) getBind()).group.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        TextView textView = ((FindDeviceBinding) getBind()).secondaryButton;
        if (!z) {
            // c stays 0 or becomes 4, the int values of View.VISIBLE and View.INVISIBLE, so the
            // secondary button always matches the group.
            c = 4;
        }
        textView.setVisibility(c);
        ((FindDeviceBinding) getBind()).gifView.setVisibility(i != 2 ? View.VISIBLE : View.INVISIBLE);
        if (i == 0) {
            ((FindDeviceBinding) getBind()).messageText.setText(getResources().getString(2131951835));
        } else if (i == 1) {
            ((FindDeviceBinding) getBind()).messageText.setText("读取中...");
        } else if (i == 2) {
            ((FindDeviceBinding) getBind()).messageText.setText("请将手机对准Hub3,并轻敲下方按钮,观看你的电器是否全部做出准确的响应");
        }
    }

    @Override // app.ir.IrBaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Sets the title to an empty string rather than a name.
        setTitleText("");
        setState(this.state);
        ((FindDeviceBinding) getBind()).primaryButton.setOnClickListener(new FindDeviceClickListener(this, 0));
        ((FindDeviceBinding) getBind()).secondaryButton.setOnClickListener(new FindDeviceClickListener(this, 1));
        GifMovieView gifMovieView = ((FindDeviceBinding) getBind()).gifView;
        // The stream is closed when the block ends, after Movie.decodeStream has read it.
        try (InputStream openRawResource = gifMovieView.getContext().getResources().openRawResource(2131230903)) {
            Intrinsics.checkNotNullExpressionValue(openRawResource, "openRawResource(...)");
            gifMovieView.movie = Movie.decodeStream(openRawResource);
        } catch (IOException e) {
            // Only closing the stream can throw here; the movie is already decoded.
        }
        // Resets the view's start time and asks for a redraw so the new movie is drawn.
        gifMovieView.startTime = 0L;
        gifMovieView.invalidate();
    }
}
