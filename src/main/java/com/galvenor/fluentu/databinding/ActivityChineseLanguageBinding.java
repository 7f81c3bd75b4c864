/*
 * Binds the activity_chinese_language layout to fields for two LinearLayout containers and the
 * nested toolbar binding. inflate feeds the inflated root into bind. bind checks the ids in order,
 * wraps the toolbarView include in ToolbarShadowTwoLinesBinding and casts the root to
 * LinearLayout. Any missing id ends in a NullPointerException naming it.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivityChineseLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSimplified;

  @NonNull
  public final LinearLayout llTraditional;

  /**
   * Nested binding for the included toolbar, not a raw view; callers reach its children through
   * it.
   */
  @NonNull
  public final ToolbarShadowTwoLinesBinding toolbarView;

  private ActivityChineseLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSimplified, @NonNull LinearLayout llTraditional,
      @NonNull ToolbarShadowTwoLinesBinding toolbarView) {
    this.rootView = rootView;
    this.llSimplified = llSimplified;
    this.llTraditional = llTraditional;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters; adding the view is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_chinese_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseLanguageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.llSimplified;
      LinearLayout llSimplified = ViewBindings.findChildViewById(rootView, id);
      if (llSimplified == null) {
        break missingId;
      }

      id = R.id.llTraditional;
      LinearLayout llTraditional = ViewBindings.findChildViewById(rootView, id);
      if (llTraditional == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // Found as a plain View and checked for null before ToolbarShadowTwoLinesBinding.bind
      // receives it.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarShadowTwoLinesBinding binding_toolbarView = ToolbarShadowTwoLinesBinding.bind(toolbarView);

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityChineseLanguageBinding((LinearLayout) rootView, llSimplified, llTraditional,
          binding_toolbarView);
    }
    // Resolves the id left by the failing check, for example toolbarView's id when only the
    // include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
