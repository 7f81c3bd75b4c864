/*
 * Wraps an inflated sign-up page item, a LinearLayout root holding one Button, bSignUp. Both
 * inflate overloads inflate the layout and delegate to bind, which returns a binding only when
 * bSignUp exists below the root. If it does not, bind throws a NullPointerException naming that
 * ID.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemViewPagerSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSignUp;

  private ItemViewPagerSignUpBinding(@NonNull LinearLayout rootView, @NonNull Button bSignUp) {
    this.rootView = rootView;
    this.bSignUp = bSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the view the parent's layout params;
    // it is attached afterwards only when requested, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_view_pager_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button bSignUp = ViewBindings.findChildViewById(rootView, R.id.bSignUp);
      if (bSignUp == null) {
        id = R.id.bSignUp;
        break missingId;
      }
      // The root is cast to LinearLayout only after the Button is found, so a mismatched root type
      // surfaces as ClassCastException after the lookup succeeds.
      return new ItemViewPagerSignUpBinding((LinearLayout) rootView, bSignUp);
    }
    // Reached only when bSignUp was not found; its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
