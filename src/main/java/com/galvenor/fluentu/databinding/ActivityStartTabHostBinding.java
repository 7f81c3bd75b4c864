/*
 * Wraps activity_start_tab_host, a RelativeLayout root holding a ViewPager of slides, a
 * CirclePageIndicator, a row of dots, a done button and a floating action button. inflate() builds
 * the tree and calls bind(), which fetches the five children by id in a fixed order. The fields
 * are public and final, so a holder reads them directly but cannot replace them.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.ViewPagerIndicator.CirclePageIndicator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the views of activity_start_tab_host (the onboarding slides) by id; bind() throws if any
 * required view is absent, so every field is non-null.
 */
public final class ActivityStartTabHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * This is the app's own indicator view from ui.custom.ViewPagerIndicator, not a platform widget.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ViewPager vpSlides;

  private ActivityStartTabHostBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonDone,
      @NonNull FloatingActionButton fab, @NonNull CirclePageIndicator indicator,
      @NonNull LinearLayout layoutDots, @NonNull ViewPager vpSlides) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.fab = fab;
    this.indicator = indicator;
    this.layoutDots = layoutDots;
    this.vpSlides = vpSlides;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartTabHostBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the RelativeLayout root gets no
    // parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartTabHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so inflate returns the
    // layout's own root, which bind() needs.
    View root = inflater.inflate(R.layout.activity_start_tab_host, parent, false);
    if (attachToParent) {
      // This call throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartTabHostBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the five checks jump straight to the error path, carrying the
    // id that failed.
    missingId: {
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findChildViewById infers CirclePageIndicator from the target variable. If another view
      // class sits under this id, the assignment throws ClassCastException rather than returning
      // null.
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.vpSlides;
      ViewPager vpSlides = ViewBindings.findChildViewById(rootView, id);
      if (vpSlides == null) {
        break missingId;
      }

      // Construction is reached only when all five lookups succeed, and the root must really be a
      // RelativeLayout or the cast fails.
      return new ActivityStartTabHostBinding((RelativeLayout) rootView, buttonDone, fab, indicator,
          layoutDots, vpSlides);
    }
    // The exception text ends with the resource name of the first view not found, e.g. the fab id
    // when the button was found but the fab was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
