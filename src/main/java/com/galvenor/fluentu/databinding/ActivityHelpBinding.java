/*
 * Holds typed references to a progress bar, a project recycler view and a toolbar include from one
 * inflated layout whose root is a RelativeLayout. inflate creates the tree and delegates to bind,
 * which resolves the three children by id in order. bind wraps the toolbar include in its own
 * ToolbarShadowBinding, then builds the binding or throws naming the first missing id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

public final class ActivityHelpBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ProgressBar helpPb;

  public final RecyclerViewWithEmptyView helpRv;

  /**
   * Nested binding for the included toolbar, so its inner views are reached through this field
   * rather than through raw lookups.
   */
  public final ToolbarShadowBinding helpToolbar;

  private ActivityHelpBinding(RelativeLayout rootView, ProgressBar helpPb,
      RecyclerViewWithEmptyView helpRv, ToolbarShadowBinding helpToolbar) {
    this.rootView = rootView;
    this.helpPb = helpPb;
    this.helpRv = helpRv;
    this.helpToolbar = helpToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHelpBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.help_pb;
      ProgressBar helpPb = ViewBindings.findChildViewById(rootView, id);
      if (helpPb == null) {
        break missingId;
      }

      id = R.id.help_rv;
      // Typed as the project's own recycler subclass; a view with this id of another class fails
      // with ClassCastException at this assignment.
      RecyclerViewWithEmptyView helpRv = ViewBindings.findChildViewById(rootView, id);
      if (helpRv == null) {
        break missingId;
      }

      id = R.id.help_toolbar;
      View helpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpToolbar == null) {
        break missingId;
      }
      // Created only once the include is known to exist, so a missing toolbar is reported as
      // help_toolbar.
      ToolbarShadowBinding binding_helpToolbar = ToolbarShadowBinding.bind(helpToolbar);

      return new ActivityHelpBinding((RelativeLayout) rootView, helpPb, helpRv,
          binding_helpToolbar);
    }
    // For example, if help_rv is absent, id was last set to R.id.help_rv, so the message names
    // that entry and help_toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
