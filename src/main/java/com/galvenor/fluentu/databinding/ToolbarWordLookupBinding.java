/*
 * Holds typed references to the views of the toolbar_word_lookup layout, whose LinearLayout root
 * contains two ImageViews, a Toolbar and three TextViews. Both inflate overloads build the layout
 * without attaching it, optionally add it to a parent, and pass the root to bind. bind looks up
 * each child by id and either returns a holder or throws, naming the first view it could not find.
 * Callers that already have a view inflated from this layout can call bind directly. All fields
 * are final, so an instance stays tied to the one view tree it was built from.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ToolbarWordLookupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQuitLookup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAddTo;

  @NonNull
  public final TextView tvVocabCount;

  private ToolbarWordLookupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQuitLookup, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAddTo, @NonNull TextView tvVocabCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQuitLookup = ivQuitLookup;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAddTo = tvAddTo;
    this.tvVocabCount = tvVocabCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWordLookupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build params
    // from, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWordLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while returning the layout's own root. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_word_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWordLookupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in the order shown, so if several views are missing, ivBack is checked first
    // and is the one reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivQuitLookup;
      ImageView ivQuitLookup = ViewBindings.findChildViewById(rootView, id);
      if (ivQuitLookup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAddTo;
      TextView tvAddTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTo == null) {
        break missingId;
      }

      id = R.id.tvVocabCount;
      TextView tvVocabCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a view from another layout.
      return new ToolbarWordLookupBinding((LinearLayout) rootView, ivBack, ivQuitLookup, toolbar,
          toolbarTitle, tvAddTo, tvVocabCount);
    }
    // getResourceName turns the int id into its package:type/name form so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
