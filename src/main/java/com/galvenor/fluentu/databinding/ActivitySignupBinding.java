/*
 * Binds the activity_signup layout, which holds email and password fields, a checkbox and two
 * requirement labels, to typed fields. inflate creates the tree and defers to bind; bind checks
 * the eight required views one by one in a fixed order and returns a binding only when none is
 * missing. On the first absent view it converts that view's id to its resource name and throws, so
 * later views are never looked up.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.CustomScrollView;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSignUp;

  @NonNull
  public final CheckBox cbSend;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPass;

  @NonNull
  public final CustomScrollView scrollView;

  /**
   * The field is camel case but the layout id is sign_up_privacy_policy, so an error for this view
   * names the underscored id.
   */
  @NonNull
  public final TextView signUpPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvCountReq;

  @NonNull
  public final AppCompatTextView tvNumberReq;

  private ActivitySignupBinding(@NonNull LinearLayout rootView, @NonNull Button bSignUp,
      @NonNull CheckBox cbSend, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPass, @NonNull CustomScrollView scrollView,
      @NonNull TextView signUpPrivacyPolicy, @NonNull AppCompatTextView tvCountReq,
      @NonNull AppCompatTextView tvNumberReq) {
    this.rootView = rootView;
    this.bSignUp = bSignUp;
    this.cbSend = cbSend;
    this.etEmail = etEmail;
    this.etPass = etPass;
    this.scrollView = scrollView;
    this.signUpPrivacyPolicy = signUpPrivacyPolicy;
    this.tvCountReq = tvCountReq;
    this.tvNumberReq = tvNumberReq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the longer overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked, so the returned binding's
    // root may or may not already be in parent.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the message: if cbSend and tvNumberReq are both missing, the error
    // names cbSend because the block exits at the first failure.
    missingId: {
      id = R.id.bSignUp;
      Button bSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bSignUp == null) {
        break missingId;
      }

      id = R.id.cbSend;
      // Typed by the target variable, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      CheckBox cbSend = ViewBindings.findChildViewById(rootView, id);
      if (cbSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPass;
      AppCompatEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_up_privacy_policy;
      TextView signUpPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (signUpPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvCountReq;
      AppCompatTextView tvCountReq = ViewBindings.findChildViewById(rootView, id);
      if (tvCountReq == null) {
        break missingId;
      }

      id = R.id.tvNumberReq;
      AppCompatTextView tvNumberReq = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberReq == null) {
        break missingId;
      }

      // At this point all eight lookups returned non-null, which is what makes the @NonNull fields
      // hold.
      return new ActivitySignupBinding((LinearLayout) rootView, bSignUp, cbSend, etEmail, etPass,
          scrollView, signUpPrivacyPolicy, tvCountReq, tvNumberReq);
    }
    // Resolves id to a name in the form package:id/cbSend for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
