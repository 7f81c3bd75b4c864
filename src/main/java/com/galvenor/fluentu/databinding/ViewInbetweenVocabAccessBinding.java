/*
 * Gives typed access to the view_inbetween_vocab_access layout, whose root is a RelativeLayout
 * holding a button, a limit-access panel, a progress bar, a recycler list, empty-state text and a
 * gradient view. Unlike bindings that inflate into their parent, inflate here builds a separate
 * root, optionally attaches it, and binds that root. bind requires all six child ids and throws
 * naming the first one absent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewInbetweenVocabAccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bSeeVocab;

  @NonNull
  public final LinearLayout llLimitAccess;

  @NonNull
  public final ContentLoadingProgressBar pbVocab;

  @NonNull
  public final RecyclerView rvVocabDialog;

  @NonNull
  public final TextView rvVocabEmptyView;

  @NonNull
  public final View vGradient;

  private ViewInbetweenVocabAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bSeeVocab, @NonNull LinearLayout llLimitAccess,
      @NonNull ContentLoadingProgressBar pbVocab, @NonNull RecyclerView rvVocabDialog,
      @NonNull TextView rvVocabEmptyView, @NonNull View vGradient) {
    this.rootView = rootView;
    this.bSeeVocab = bSeeVocab;
    this.llLimitAccess = llLimitAccess;
    this.pbVocab = pbVocab;
    this.rvVocabDialog = rvVocabDialog;
    this.rvVocabEmptyView = rvVocabEmptyView;
    this.vGradient = vGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInbetweenVocabAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; with no parent to generate LayoutParams, the root's own layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInbetweenVocabAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent without adding it, so attachment is decided by attachToParent alone.
    View root = inflater.inflate(R.layout.view_inbetween_vocab_access, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInbetweenVocabAccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bSeeVocab;
      Button bSeeVocab = ViewBindings.findChildViewById(rootView, id);
      if (bSeeVocab == null) {
        break missingId;
      }

      id = R.id.llLimitAccess;
      LinearLayout llLimitAccess = ViewBindings.findChildViewById(rootView, id);
      if (llLimitAccess == null) {
        break missingId;
      }

      id = R.id.pbVocab;
      ContentLoadingProgressBar pbVocab = ViewBindings.findChildViewById(rootView, id);
      if (pbVocab == null) {
        break missingId;
      }

      id = R.id.rvVocabDialog;
      RecyclerView rvVocabDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvVocabDialog == null) {
        break missingId;
      }

      id = R.id.rvVocabEmptyView;
      TextView rvVocabEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rvVocabEmptyView == null) {
        break missingId;
      }

      id = R.id.vGradient;
      View vGradient = ViewBindings.findChildViewById(rootView, id);
      if (vGradient == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; binding any other root view throws
      // ClassCastException here, after all six lookups succeeded.
      return new ViewInbetweenVocabAccessBinding((RelativeLayout) rootView, bSeeVocab, llLimitAccess,
          pbVocab, rvVocabDialog, rvVocabEmptyView, vGradient);
    }
    // Reached only by a break, with id left at the first lookup that returned null, for example
    // R.id.pbVocab when the button and panel were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
