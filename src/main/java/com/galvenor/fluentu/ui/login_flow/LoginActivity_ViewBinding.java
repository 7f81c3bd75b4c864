/*
 * Connects a login screen's layout to its activity. Two text fields, a scroll view and a button
 * are stored on the activity. The button gets a click handler, and the forgot-password view gets
 * both a click handler and a long-click handler. The two clickable views are kept on the binding
 * so that unbind can detach their listeners after the activity's fields are cleared.
 */
package com.galvenor.fluentu.ui.login_flow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.CustomScrollView;

import butterknife.internal.Utils;

import app.view.click.ui.login.ValidateCredentialsClickListener;
import app.view.click.ui.login.ForgotPassClickListener;
import app.view.click.ui.login.ForgotPassLongClickListener;

public final class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View doneView;

  public View forgotPassView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.etLogin, "field 'etLogin'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // bDone is both a field and a click target. It is found once as a plain View, cast to Button
    // for the field, and that same View receives the listener.
    view = Utils.findRequiredView(source, R.id.bDone, "field 'bDone' and method 'validateCredentials'");
    target.bDone = Utils.castView(view, R.id.bDone, "field 'bDone'", Button.class);
    doneView = view;
    view.setOnClickListener(new ValidateCredentialsClickListener(this, target));
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    // tvForgotPass is not stored on the activity; forgotPassView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tvForgotPass, "method 'forgotPass' and method 'forgotPassLoginClick'");
    forgotPassView = view;
    view.setOnClickListener(new ForgotPassClickListener(this, target));
    view.setOnLongClickListener(new ForgotPassLongClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLogin = null;
    target.etPassword = null;
    target.bDone = null;
    target.scrollView = null;

    doneView.setOnClickListener(null);
    doneView = null;
    forgotPassView.setOnClickListener(null);
    forgotPassView.setOnLongClickListener(null);
    forgotPassView = null;
  }
}
