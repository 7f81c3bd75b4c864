/*
 * Exposes the tab_view layout, a LinearLayout root, through seven typed fields: three radio
 * buttons and their radio group, a plain anchor view, a Material TabLayout and a ViewPager.
 * inflate builds the tree and calls bind, which searches for each child by id in a fixed order. It
 * constructs the binding only when all seven exist, and otherwise throws a NullPointerException
 * named after the first missing id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvenor.fluentu.R;
import com.google.android.material.tabs.TabLayout;

public final class TabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbLearned;

  @NonNull
  public final RadioButton rbLearning;

  @NonNull
  public final RadioButton rbReviewing;

  @NonNull
  public final RadioGroup rgBrowse;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View tabViewTooltipAnchor;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager vpBrowse;

  /**
   * Reached only through bind, after each child has been checked for null.
   */
  private TabViewBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbLearned,
      @NonNull RadioButton rbLearning, @NonNull RadioButton rbReviewing,
      @NonNull RadioGroup rgBrowse, @NonNull View tabViewTooltipAnchor, @NonNull TabLayout tabs,
      @NonNull ViewPager vpBrowse) {
    this.rootView = rootView;
    this.rbLearned = rbLearned;
    this.rbLearning = rbLearning;
    this.rbReviewing = rbReviewing;
    this.rgBrowse = rgBrowse;
    this.tabViewTooltipAnchor = tabViewTooltipAnchor;
    this.tabs = tabs;
    this.vpBrowse = vpBrowse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching, and parent only provides layout
    // parameters. The addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order is rbLearned, rbLearning, rbReviewing, rgBrowse, tabViewTooltipAnchor, tabs,
    // vpBrowse. If, for instance, tabs is missing, the break leaves id at R.id.tabs and vpBrowse
    // is never searched.
    missingId: {
      id = R.id.rbLearned;
      RadioButton rbLearned = ViewBindings.findChildViewById(rootView, id);
      if (rbLearned == null) {
        break missingId;
      }

      id = R.id.rbLearning;
      RadioButton rbLearning = ViewBindings.findChildViewById(rootView, id);
      if (rbLearning == null) {
        break missingId;
      }

      id = R.id.rbReviewing;
      RadioButton rbReviewing = ViewBindings.findChildViewById(rootView, id);
      if (rbReviewing == null) {
        break missingId;
      }

      id = R.id.rgBrowse;
      RadioGroup rgBrowse = ViewBindings.findChildViewById(rootView, id);
      if (rgBrowse == null) {
        break missingId;
      }

      id = R.id.tabViewTooltipAnchor;
      View tabViewTooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tabViewTooltipAnchor == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vpBrowse;
      ViewPager vpBrowse = ViewBindings.findChildViewById(rootView, id);
      if (vpBrowse == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type raises ClassCastException here.
      return new TabViewBinding((LinearLayout) rootView, rbLearned, rbLearning, rbReviewing,
          rgBrowse, tabViewTooltipAnchor, tabs, vpBrowse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
