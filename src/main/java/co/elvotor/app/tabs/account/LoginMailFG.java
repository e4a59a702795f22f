/*
 * The account tab's first step: the typed mail address becomes both the username and the email
 * attribute of a sign-up. The next step, signing in, is run by ListenerHub kind 24, which holds
 * this fragment.
 */
package co.elvotor.app.tabs.account;

import android.os.Bundle;
import android.view.View;

import app.tasks.ListenerHub;

import binding.LoginMailBinding;

import co.elvotor.app.R;
import co.elvotor.sesame.BaseFG;

import com.amazonaws.mobile.client.AWSMobileClient;

import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

/**
 * The account tab: the mail address typed in is signed up, or signed in when it is known already.
 * The sign-in mails a code, which LoginVerifiCodeFG takes.
 */
public final class LoginMailFG extends BaseFG<LoginMailBinding> implements View.OnClickListener {

    @Override
    public ViewBinding getViewBinder() {
        return LoginMailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself handles the click, so onClick below is the only action on this
        // screen.
        getBind().nextBtn.setOnClickListener(this);
    }

    /**
     * Shows the activity's loading view and signs the mail up. ListenerHub then signs it in,
     * on success and when the mail is taken alike.
     */
    @Override
    public void onClick(View view) {
        String mail = String.valueOf(getBind().mailInput.getText());
        // loginView belongs to the activity's layout, not this fragment's, so it stays up across
        // the move to the code screen.
        requireActivity().findViewById(R.id.loginView).setVisibility(View.VISIBLE);
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("email", mail);
        // The same text goes in as username and as the email attribute; the null argument passes
        // no validation data.
        AWSMobileClient.getInstance().signUp(mail, "PLACEHOLDER_PASSWORD", attributes, null, new ListenerHub(24, this));
    }
}
