/*
 * Binds the activity_chinese_language2 layout, including two guidelines, a nested toolbar layout,
 * text views and one plain view, to typed final fields. inflate inflates the layout and passes its
 * root to bind. bind looks up each required id in order, wraps the toolbar view in
 * ToolbarShadowTwoLinesBinding, casts the root to ConstraintLayout and calls the private
 * constructor. A missing id stops the lookups and ends in a NullPointerException naming that id,
 * so no partly filled instance is returned.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivityChineseLanguage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible anchors inside the ConstraintLayout; they are bound like any other
   * view and must be present.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * Holds the binding of an included layout rather than a view, so the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarShadowTwoLinesBinding toolbar;

  @NonNull
  public final TextView tvGlyphs;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvSimplified;

  @NonNull
  public final TextView tvSimplifiedText;

  @NonNull
  public final TextView tvTradDescription;

  @NonNull
  public final TextView tvTradGlyphs;

  @NonNull
  public final TextView tvTraditional;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vFirst;

  private ActivityChineseLanguage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ToolbarShadowTwoLinesBinding toolbar, @NonNull TextView tvGlyphs,
      @NonNull TextView tvRecommended, @NonNull TextView tvSimplified,
      @NonNull TextView tvSimplifiedText, @NonNull TextView tvTradDescription,
      @NonNull TextView tvTradGlyphs, @NonNull TextView tvTraditional, @NonNull View vFirst) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.toolbar = toolbar;
    this.tvGlyphs = tvGlyphs;
    this.tvRecommended = tvRecommended;
    this.tvSimplified = tvSimplified;
    this.tvSimplifiedText = tvSimplifiedText;
    this.tvTradDescription = tvTradDescription;
    this.tvTradGlyphs = tvTradGlyphs;
    this.tvTraditional = tvTraditional;
    this.vFirst = vFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseLanguage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, so inflate returns the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_chinese_language2, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseLanguage2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is looked up as a plain View because its content belongs to the included
      // layout; the null check still guards the id before wrapping.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so the nested binding is built before later ids
      // are checked; a later missing id discards it.
      ToolbarShadowTwoLinesBinding binding_toolbar = ToolbarShadowTwoLinesBinding.bind(toolbar);

      id = R.id.tvGlyphs;
      TextView tvGlyphs = ViewBindings.findChildViewById(rootView, id);
      if (tvGlyphs == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tvSimplified;
      TextView tvSimplified = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplified == null) {
        break missingId;
      }

      id = R.id.tvSimplifiedText;
      TextView tvSimplifiedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplifiedText == null) {
        break missingId;
      }

      id = R.id.tvTradDescription;
      TextView tvTradDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTradDescription == null) {
        break missingId;
      }

      id = R.id.tvTradGlyphs;
      TextView tvTradGlyphs = ViewBindings.findChildViewById(rootView, id);
      if (tvTradGlyphs == null) {
        break missingId;
      }

      id = R.id.tvTraditional;
      TextView tvTraditional = ViewBindings.findChildViewById(rootView, id);
      if (tvTraditional == null) {
        break missingId;
      }

      id = R.id.vFirst;
      View vFirst = ViewBindings.findChildViewById(rootView, id);
      if (vFirst == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChineseLanguage2Binding((ConstraintLayout) rootView, guideline4, guideline5,
          binding_toolbar, tvGlyphs, tvRecommended, tvSimplified, tvSimplifiedText,
          tvTradDescription, tvTradGlyphs, tvTraditional, vFirst);
    }
    // id still holds the value set just before the failing lookup, for example R.id.vFirst if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
