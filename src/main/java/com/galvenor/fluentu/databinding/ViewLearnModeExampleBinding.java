/*
 * Gives typed access to the view_learn_mode_example layout: a LinearLayout root that holds one
 * required FlowLayout. Both inflate overloads build the view tree and hand it to bind. bind looks
 * up the child and either builds the binding or throws, naming the id it could not find.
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
import com.galvenor.fluentu.ui.custom.caption.FlowLayout;

public final class ViewLearnModeExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout llDefinitionsContainer;

  private ViewLearnModeExampleBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout llDefinitionsContainer) {
    this.rootView = rootView;
    this.llDefinitionsContainer = llDefinitionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearnModeExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearnModeExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params. Attaching is
    // done separately, which keeps the returned root the inflated LinearLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_learn_mode_example, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearnModeExampleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.llDefinitionsContainer;
      FlowLayout llDefinitionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDefinitionsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ViewLearnModeExampleBinding((LinearLayout) rootView, llDefinitionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
