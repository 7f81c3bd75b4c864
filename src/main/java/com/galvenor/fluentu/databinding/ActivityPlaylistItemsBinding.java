/*
 * Binds the activity_playlist_items layout, a LinearLayout root with a FrameLayout container and
 * an included toolbar layout. bind finds flContainer, then the toolbar root, and hands the toolbar
 * to ToolbarShadowWithoutShadowBinding.bind so its own required views are checked too. Any missing
 * required view ends in an exception naming its id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivityPlaylistItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Nested binding for the included toolbar; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final ToolbarShadowWithoutShadowBinding toolbarLayout;

  private ActivityPlaylistItemsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ToolbarShadowWithoutShadowBinding toolbarLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate so the layout root itself is returned and bound; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_playlist_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Throws from within the nested bind if the toolbar lacks one of its own required views,
      // before this binding exists.
      ToolbarShadowWithoutShadowBinding binding_toolbarLayout = ToolbarShadowWithoutShadowBinding.bind(toolbarLayout);

      return new ActivityPlaylistItemsBinding((LinearLayout) rootView, flContainer,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
