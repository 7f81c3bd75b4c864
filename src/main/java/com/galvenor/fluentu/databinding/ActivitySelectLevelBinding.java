/*
 * Wraps the activity_select_level layout in one object that holds its views. inflate expands the
 * layout and passes the root to bind. bind looks up a RecyclerView, a toolbar container and a
 * title TextView by id. It stores them in final fields, with the toolbar wrapped in its own nested
 * binding. The first lookup that finds nothing stops bind with a NullPointerException naming its
 * id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivitySelectLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvLevels;

  @NonNull
  public final ToolbarSignBinding toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectLevelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvLevels, @NonNull ToolbarSignBinding toolbarLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lvLevels = lvLevels;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root. Attaching is done by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The lookup order is lvLevels, then toolbarLayout, then tvTitle. If lvLevels and tvTitle are
    // both absent, the error names lvLevels.
    missingId: {
      id = R.id.lvLevels;
      RecyclerView lvLevels = ViewBindings.findChildViewById(rootView, id);
      if (lvLevels == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar's nested binding is created only after its container has been found.
      ToolbarSignBinding binding_toolbarLayout = ToolbarSignBinding.bind(toolbarLayout);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivitySelectLevelBinding((LinearLayout) rootView, lvLevels, binding_toolbarLayout,
          tvTitle);
    }
    // id holds the id that was not found, and it is converted into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
