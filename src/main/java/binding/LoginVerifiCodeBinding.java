/*
 * Holds the verification-code screen's root, its code field and its confirm button, looked up once
 * so the fragment reads fields. inflate builds fg_login_verifi_code and hands it to bind, which
 * checks that both children exist before building the object.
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
 * The views of the verification-code screen: the code input and the button that confirms it.
 */
public final class LoginVerifiCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final Button confirmBtn;

    public LoginVerifiCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput, @NonNull Button confirmBtn) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.confirmBtn = confirmBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginVerifiCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, so attaching getRoot() to the screen is left to
        // the caller.
        return bind(inflater.inflate(R.layout.fg_login_verifi_code, null, false));
    }

    @NonNull
    public static LoginVerifiCodeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the failure message always names the first child
        // that could not be found.
        int id = R.id.codeInput;
        EditText codeInput = ViewBindings.findChildViewById(rootView, id);
        if (codeInput != null) {
            id = R.id.confirmBtn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn != null) {
                // Both children are non-null here, which keeps the @NonNull fields honest; a root
                // that is no LinearLayout fails the cast.
                return new LoginVerifiCodeBinding((LinearLayout) rootView, codeInput, confirmBtn);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
