/*
 * Inflates or wraps the activity_menu layout and holds typed references to its bottom navigation
 * bar, content frame, included toolbar and a view under the id vToolbarAnimateEnd. Both inflate
 * overloads end in bind, which looks up each required child under the root and either builds the
 * binding or throws naming the first missing id. The toolbar child is passed on to
 * ToolbarMenuBinding.bind, so that nested layout is checked in the same pass.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as drawerLayout, because bind casts the root for
   * both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Nested binding over the included toolbar layout, built by ToolbarMenuBinding.bind while this
   * class binds.
   */
  @NonNull
  public final ToolbarMenuBinding llToolbarMenu;

  @NonNull
  public final View vToolbarAnimateEnd;

  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout drawerLayout, @NonNull FrameLayout flContent,
      @NonNull ToolbarMenuBinding llToolbarMenu, @NonNull View vToolbarAnimateEnd) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.flContent = flContent;
    this.llToolbarMenu = llToolbarMenu;
    this.vToolbarAnimateEnd = vToolbarAnimateEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved against it; attaching happens
    // separately below, and a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view message.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_menu;
      View llToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarMenu == null) {
        break missingId;
      }
      // If the included toolbar lacks one of its own required views, that nested bind throws
      // before this binding is built.
      ToolbarMenuBinding binding_llToolbarMenu = ToolbarMenuBinding.bind(llToolbarMenu);

      id = R.id.vToolbarAnimateEnd;
      View vToolbarAnimateEnd = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarAnimateEnd == null) {
        break missingId;
      }

      return new ActivityMenuBinding((ConstraintLayout) rootView, bottomNavigationView, drawerLayout,
          flContent, binding_llToolbarMenu, vToolbarAnimateEnd);
    }
    // Reached only by a break, so id still holds the failed lookup; a missing flContent gives a
    // message ending in id/flContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
