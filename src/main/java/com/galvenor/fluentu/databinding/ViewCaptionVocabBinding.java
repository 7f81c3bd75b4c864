/*
 * Binds view_caption_vocab, a FrameLayout with a single FlowLayout child. Both inflate overloads
 * create the layout detached, optionally add it to a parent, and hand the root to bind. bind finds
 * the FlowLayout by id or throws NullPointerException with that id's resource name. The root is
 * kept privately and returned through getRoot, narrowed to FrameLayout.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.FlowLayout;

public final class ViewCaptionVocabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlowLayout llDefinitionsContainer;

  private ViewCaptionVocabBinding(@NonNull FrameLayout rootView,
      @NonNull FlowLayout llDefinitionsContainer) {
    this.rootView = rootView;
    this.llDefinitionsContainer = llDefinitionsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaptionVocabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and its layout_ attributes are not turned
    // into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaptionVocabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the FrameLayout root rather than the parent.
    // With attachToParent true, the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_caption_vocab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaptionVocabBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // There is only one required child, so this is the only id the error can name.
    missingId: {
      id = R.id.llDefinitionsContainer;
      // The generic lookup is cast at assignment, so a view with this id that is not a FlowLayout
      // throws ClassCastException instead of being reported as missing.
      FlowLayout llDefinitionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDefinitionsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, which can happen when bind is
      // given a view from another layout.
      return new ViewCaptionVocabBinding((FrameLayout) rootView, llDefinitionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
