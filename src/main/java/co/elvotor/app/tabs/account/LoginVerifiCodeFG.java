/*
 * The code step of sign-in. onClick sends the typed code and marks a check in progress. onResult
 * and onError come back off the UI thread and hop onto it: success runs run(), and failure posts
 * DispatchRunnable kind 24 with the exception.
 */
package co.elvotor.app.tabs.account;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.runnable.DispatchRunnable;

import binding.LoginVerifiCodeBinding;

import co.elvotor.app.R;
import co.elvotor.sesame.BaseFG;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;

import kotlin.Lazy;
import kotlin.LazyKt;

import login.RelationshipAccessor;

import androidx.viewbinding.ViewBinding;

/**
 * Takes the code that the sign-in mailed. A right code finishes the sign-in and goes back to the
 * device list; a wrong one goes back to the mail screen.
 */
public final class LoginVerifiCodeFG extends BaseFG<LoginVerifiCodeBinding> implements View.OnClickListener, Callback, Runnable {
    /** Its loading flag is set while a code is being checked. */
    public final Lazy viewModel = LazyKt.lazyOf(new RelationshipAccessor());

    @Override
    public ViewBinding getViewBinder() {
        return LoginVerifiCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBind().confirmBtn.setOnClickListener(this);
    }

    /** Sends the code, unless one is being checked already. */
    @Override
    public void onClick(View view) {
        RelationshipAccessor accessor = (RelationshipAccessor) this.viewModel.getValue();
        // A second tap while a check is pending is ignored, so only one confirmSignIn is in
        // flight.
        if (accessor.loading) return;
        accessor.loading = true;
        requireActivity().findViewById(R.id.loginView).setVisibility(View.VISIBLE);
        AWSMobileClient.getInstance().confirmSignIn(String.valueOf(getBind().codeInput.getText()), this);
    }

    /** The sign-in is done; the rest runs on the UI thread. */
    @Override
    public void onResult(Object result) {
        // The answer can arrive after the fragment is detached, when requireActivity would throw.
        if (!isAdded()) return;
        requireActivity().runOnUiThread(this);
    }

    @Override
    public void onError(Exception e) {
        if (!isAdded()) return;
        // Failure is handed over with its exception to DispatchRunnable kind 24 on the UI thread.
        requireActivity().runOnUiThread(new DispatchRunnable(this, 24, e));
    }

    /** Hides the loading view and goes back to the device list. */
    @Override
    public void run() {
        // Checked again because the fragment may leave between the post and the run.
        if (!isAdded() || getView() == null) return;
        ((RelationshipAccessor) this.viewModel.getValue()).loading = false;
        requireActivity().findViewById(R.id.loginView).setVisibility(View.GONE);
        // Pops back to deviceListFG but keeps it (inclusive false), so the account screens above
        // it leave the stack.
        NavHostFragment.findNavController(this).popBackStack(R.id.deviceListFG, false);
    }
}
