/*
 * Passes a long press on to LoginActivity.forgotPassLoginClick() and returns that method's boolean
 * to Android. True consumes the press; false lets the release go on to fire the view's normal
 * click listener.
 */
package app.view.click.ui.login;

import android.view.View;

import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivity_ViewBinding;

/**
 * Long press on the forgot-password link.
 */
public final class ForgotPassLongClickListener implements View.OnLongClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity target;

    public ForgotPassLongClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        return target.forgotPassLoginClick();
    }
}
