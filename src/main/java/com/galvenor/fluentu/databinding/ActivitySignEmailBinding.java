/*
 * Wraps the activity_sign_email layout so callers reach its views through typed final fields
 * instead of repeated id lookups. inflate builds the view tree from the layout resource and passes
 * its root to bind, while bind alone attaches to a tree that already exists. bind looks up each
 * required view in a fixed order and throws with the id of the first one it cannot find, so an
 * instance exists only when all nine views were found. The toolbar is held as a nested
 * ToolbarSignBinding rather than as a plain view.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivitySignEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSignUp;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Nested binding, so the toolbar's own views are reached as toolbarLayout fields.
   */
  @NonNull
  public final ToolbarSignBinding toolbarLayout;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSignEmailError;

  @NonNull
  public final TextView tvSkipOrDone;

  @NonNull
  public final TextView tvTitle;

  private ActivitySignEmailBinding(@NonNull LinearLayout rootView, @NonNull Button bSignUp,
      @NonNull NestedScrollView container, @NonNull AppCompatEditText etEmail,
      @NonNull LinearLayout llLogin, @NonNull ToolbarSignBinding toolbarLayout,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSignEmailError,
      @NonNull TextView tvSkipOrDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bSignUp = bSignUp;
    this.container = container;
    this.etEmail = etEmail;
    this.llLogin = llLogin;
    this.toolbarLayout = toolbarLayout;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSignEmailError = tvSignEmailError;
    this.tvSkipOrDone = tvSkipOrDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_sign_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed check breaks out with id still holding that view's id; if etEmail and tvTitle
    // are both absent, the search stops at etEmail and only it is reported.
    missingId: {
      id = R.id.bSignUp;
      Button bSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bSignUp == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      ToolbarSignBinding binding_toolbarLayout = ToolbarSignBinding.bind(toolbarLayout);

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSignEmailError;
      TextView tvSignEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvSignEmailError == null) {
        break missingId;
      }

      id = R.id.tvSkipOrDone;
      TextView tvSkipOrDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipOrDone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when every child was
      // found.
      return new ActivitySignEmailBinding((LinearLayout) rootView, bSignUp, container, etEmail,
          llLogin, binding_toolbarLayout, tvPrivacyPolicy, tvSignEmailError, tvSkipOrDone,
          tvTitle);
    }
    // Turns the numeric id into its resource name, in the form package:id/etEmail, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
