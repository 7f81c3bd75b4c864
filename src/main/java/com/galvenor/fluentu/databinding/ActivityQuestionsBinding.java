/*
 * Inflates or wraps the questions layout and exposes a RecyclerView, a title TextView and a nested
 * binding for the included toolbar. bind checks the ids in order. It wraps the toolbar's view in
 * its own binding before moving on, and throws naming the first id it did not find.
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

public final class ActivityQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvChooseLanguage;

  /**
   * This is a binding, not a view. It is built by ToolbarSignBinding.bind from the view carrying
   * the toolbarLayout id.
   */
  @NonNull
  public final ToolbarSignBinding toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityQuestionsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root itself. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lvChooseLanguage;
      RecyclerView lvChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Taken as a plain View because it is only passed on to ToolbarSignBinding.bind, which works
      // on that view's own children. Anything that call throws leaves this method directly and
      // bypasses the missing-id message, and in that case tvTitle is never looked up.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarSignBinding binding_toolbarLayout = ToolbarSignBinding.bind(toolbarLayout);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here. A root of another type therefore
      // fails only after all three lookups have succeeded.
      return new ActivityQuestionsBinding((LinearLayout) rootView, lvChooseLanguage,
          binding_toolbarLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
