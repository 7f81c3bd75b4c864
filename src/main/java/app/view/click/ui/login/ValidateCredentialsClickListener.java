/*
 * Passes a tap on to LoginActivity.validateCredentials(). The DebouncingOnClickListener base drops
 * further taps until the main thread has run again, so a quick double tap on the button starts one
 * credential check rather than two.
 */
package app.view.click.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivity_ViewBinding;

/**
 * Tap on Done: check the credentials and log in.
 */
public final class ValidateCredentialsClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity target;

    public ValidateCredentialsClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.validateCredentials();
    }
}
