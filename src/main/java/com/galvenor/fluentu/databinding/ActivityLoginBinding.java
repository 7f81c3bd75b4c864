/*
 * Binds the activity_login layout. The inflate overloads produce the view tree and hand it to
 * bind, which resolves fourteen required entries under a LinearLayout root before building the
 * holder. Thirteen are plain views. toolbarLayout is wrapped in a ToolbarSignBinding, so its
 * children are reached through that nested object. A lookup that fails makes bind throw a
 * NullPointerException naming the first missing ID, and no partial holder is ever returned.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Holds the bound views for the lifetime of the object. There are no setters, and every reference
 * comes from one successful bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final ConstraintLayout cLLogin;

  @NonNull
  public final AppCompatEditText etImpersonateId;

  @NonNull
  public final AppCompatEditText etLogin;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final FrameLayout flbDone;

  @NonNull
  public final LinearLayout llSignUp;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding rather than a View. bind creates it from the view found under
   * R.id.toolbarLayout.
   */
  @NonNull
  public final ToolbarSignBinding toolbarLayout;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvSignEmailError;

  @NonNull
  public final TextView tvSignPassError;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the entries in the same order that bind finds them. Adding a view to the layout means
   * extending both the parameter list and bind's final call.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button bDone,
      @NonNull ConstraintLayout cLLogin, @NonNull AppCompatEditText etImpersonateId,
      @NonNull AppCompatEditText etLogin, @NonNull AppCompatEditText etPassword,
      @NonNull FrameLayout flbDone, @NonNull LinearLayout llSignUp,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarSignBinding toolbarLayout,
      @NonNull TextView tvForgotPass, @NonNull TextView tvSignEmailError,
      @NonNull TextView tvSignPassError, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.cLLogin = cLLogin;
    this.etImpersonateId = etImpersonateId;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
    this.flbDone = flbDone;
    this.llSignUp = llSignUp;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.tvForgotPass = tvForgotPass;
    this.tvSignEmailError = tvSignEmailError;
    this.tvSignPassError = tvSignPassError;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor supplies a parent, so the caller must add the returned root to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the login layout's top view even when a parent is
    // given. The parent, if present, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup sets id first. A break from the labeled block therefore leaves id equal to the
   * view that was not found, and no later view is searched.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bDone;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.cLLogin;
      ConstraintLayout cLLogin = ViewBindings.findChildViewById(rootView, id);
      if (cLLogin == null) {
        break missingId;
      }

      id = R.id.etImpersonateId;
      AppCompatEditText etImpersonateId = ViewBindings.findChildViewById(rootView, id);
      if (etImpersonateId == null) {
        break missingId;
      }

      id = R.id.etLogin;
      AppCompatEditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.flbDone;
      FrameLayout flbDone = ViewBindings.findChildViewById(rootView, id);
      if (flbDone == null) {
        break missingId;
      }

      id = R.id.llSignUp;
      LinearLayout llSignUp = ViewBindings.findChildViewById(rootView, id);
      if (llSignUp == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View, since it is only the base for the nested binding. A null here
      // fails with this ID, before the nested binding is attempted.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built before tvForgotPass and the later views are looked up, so anything raised while
      // binding the toolbar surfaces ahead of their checks.
      ToolbarSignBinding binding_toolbarLayout = ToolbarSignBinding.bind(toolbarLayout);

      id = R.id.tvForgotPass;
      TextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tvSignEmailError;
      TextView tvSignEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvSignEmailError == null) {
        break missingId;
      }

      id = R.id.tvSignPassError;
      TextView tvSignPassError = ViewBindings.findChildViewById(rootView, id);
      if (tvSignPassError == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fourteen lookups succeed. A different root
      // type fails here with ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, bDone, cLLogin, etImpersonateId,
          etLogin, etPassword, flbDone, llSignUp, scrollView, binding_toolbarLayout, tvForgotPass,
          tvSignEmailError, tvSignPassError, tvText, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name. For example, a tree
    // lacking only etPassword yields the prefix followed by the etPassword entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
