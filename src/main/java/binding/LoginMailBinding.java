/*
 * Holds the mail sign-in screen's root and its two required children, so callers read fields
 * instead of searching the view tree. inflate builds fg_login_mail and passes it to bind, which
 * finds each child once and fails at once if either is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.elvotor.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the mail sign-in screen: the mail input and the button that starts the sign-in.
 */
public final class LoginMailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText mailInput;

    @NonNull
    public final Button nextBtn;

    public LoginMailBinding(@NonNull LinearLayout rootView, @NonNull EditText mailInput, @NonNull Button nextBtn) {
        this.rootView = rootView;
        this.mailInput = mailInput;
        this.nextBtn = nextBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginMailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is built detached, and the caller adds getRoot() to its
        // own container.
        return bind(inflater.inflate(R.layout.fg_login_mail, null, false));
    }

    @NonNull
    public static LoginMailBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so if mailInput is found but nextBtn is not, the
        // message names nextBtn.
        int id = R.id.mailInput;
        EditText mailInput = ViewBindings.findChildViewById(rootView, id);
        if (mailInput != null) {
            id = R.id.nextBtn;
            Button nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn != null) {
                // The cast throws ClassCastException when the layout's root is not a LinearLayout.
                return new LoginMailBinding((LinearLayout) rootView, mailInput, nextBtn);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
