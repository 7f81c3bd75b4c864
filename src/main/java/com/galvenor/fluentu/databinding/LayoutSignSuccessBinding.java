/*
 * Gives typed access to the five named children of the layout_sign_success tree. Both inflate
 * overloads build the tree and pass its root to bind. bind finds each child by id in a fixed order
 * and constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so no instance ever holds a null
 * field.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.ViewPagerIndicator.CirclePageIndicator;

public final class LayoutSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSignUp;

  @NonNull
  public final CirclePageIndicator cpiPages;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private LayoutSignSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button bSignUp,
      @NonNull CirclePageIndicator cpiPages, @NonNull Guideline guideline,
      @NonNull ViewPager pager, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.bSignUp = bSignUp;
    this.cpiPages = cpiPages;
    this.guideline = guideline;
    this.pager = pager;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build the root's
    // layout parameters. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id at the view that was
    // missing. For example, if bSignUp is found but cpiPages is not, id is R.id.cpiPages and the
    // exception message carries that id's resource name.
    missingId: {
      id = R.id.bSignUp;
      Button bSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bSignUp == null) {
        break missingId;
      }

      id = R.id.cpiPages;
      CirclePageIndicator cpiPages = ViewBindings.findChildViewById(rootView, id);
      if (cpiPages == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even after all five
      // lookups succeed.
      return new LayoutSignSuccessBinding((ConstraintLayout) rootView, bSignUp, cpiPages, guideline,
          pager, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
