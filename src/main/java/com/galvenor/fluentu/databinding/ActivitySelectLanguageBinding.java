/*
 * Wraps the activity_select_language layout in one object that holds its views. inflate expands
 * the layout and hands the root to bind. bind looks up a RecyclerView, a toolbar container and a
 * title TextView by id, in that order. A missing view stops bind with a NullPointerException that
 * names the first id not found. A returned object therefore holds all three views, with the
 * toolbar wrapped in its own nested binding.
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

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvChooseLanguage;

  @NonNull
  public final ToolbarSignBinding toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvChooseLanguage, @NonNull ToolbarSignBinding toolbarLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lvChooseLanguage = lvChooseLanguage;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root. Attaching happens separately
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.lvChooseLanguage;
      RecyclerView lvChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar container's own binding is built only after its lookup succeeds, so it is
      // never given a null view.
      ToolbarSignBinding binding_toolbarLayout = ToolbarSignBinding.bind(toolbarLayout);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySelectLanguageBinding((LinearLayout) rootView, lvChooseLanguage,
          binding_toolbarLayout, tvTitle);
    }
    // The id kept from the failed lookup becomes a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
