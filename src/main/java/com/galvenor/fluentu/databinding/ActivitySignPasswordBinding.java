/*
 * Gives typed access to the views of the activity_sign_password layout. Both inflate overloads end
 * in bind, which finds the seven required views by id in a fixed order and builds the binding only
 * if each is present; otherwise it throws naming the first missing id. The toolbar view is wrapped
 * in its own ToolbarSignBinding, and the scroll container is the project's CustomScrollView rather
 * than a framework class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.CustomScrollView;

public final class ActivitySignPasswordBinding implements ViewBinding {
  /**
   * Also the object bind casts to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSignUp;

  @NonNull
  public final AppCompatEditText etPass;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final ToolbarSignBinding toolbarLayout;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSignPassError;

  @NonNull
  public final TextView tvTitle;

  private ActivitySignPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button bSignUp,
      @NonNull AppCompatEditText etPass, @NonNull CustomScrollView scrollView,
      @NonNull ToolbarSignBinding toolbarLayout, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvSignPassError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bSignUp = bSignUp;
    this.etPass = etPass;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSignPassError = tvSignPassError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below, not by the inflater; a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_sign_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every lookup share one error path: break leaves with id set to the
    // view that was not found.
    missingId: {
      id = R.id.bSignUp;
      Button bSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bSignUp == null) {
        break missingId;
      }

      id = R.id.etPass;
      AppCompatEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The lookup is typed by the assignment, so a view with this id that is not a
      // CustomScrollView fails with ClassCastException instead of the missing-view error.
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built only once the toolbar view is known to exist.
      ToolbarSignBinding binding_toolbarLayout = ToolbarSignBinding.bind(toolbarLayout);

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSignPassError;
      TextView tvSignPassError = ViewBindings.findChildViewById(rootView, id);
      if (tvSignPassError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySignPasswordBinding((LinearLayout) rootView, bSignUp, etPass, scrollView,
          binding_toolbarLayout, tvPrivacyPolicy, tvSignPassError, tvTitle);
    }
    // Reached only by a break, so id always names a view that was looked up and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
