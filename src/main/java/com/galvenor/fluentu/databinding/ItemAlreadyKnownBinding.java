/*
 * Binds the views of the item_already_known layout to typed fields under a ConstraintLayout root.
 * The two inflate overloads build the tree from R.layout.item_already_known and pass the root to
 * bind. bind also accepts an already inflated tree. bind looks up seven children by id in
 * declaration order and builds the binding only when all seven are present. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemAlreadyKnownBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot with its return type narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWords;

  private ItemAlreadyKnownBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPreview, @NonNull ImageView ivLock, @NonNull ImageView ivPremium,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvItemsCount, @NonNull TextView tvName,
      @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.flPreview = flPreview;
    this.ivLock = ivLock;
    this.ivPremium = ivPremium;
    this.pbProgress = pbProgress;
    this.tvItemsCount = tvItemsCount;
    this.tvName = tvName;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyKnownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is passed, it is used only to create the root's LayoutParams; addView attaches
   * separately so that bind receives the layout root and not the parent. attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ItemAlreadyKnownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_already_known, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a failure can be reported by name. Example: if
   * ivLock and tvWords are both absent, the search stops at ivLock, which is checked earlier, and
   * only ivLock is reported.
   */
  @NonNull
  public static ItemAlreadyKnownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labelled block bypasses the return and continues at the throw, with id
    // holding the value whose lookup was null.
    missingId: {
      id = R.id.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvItemsCount;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast expects the layout's root to be a
      // ConstraintLayout and throws ClassCastException for any other type.
      return new ItemAlreadyKnownBinding((ConstraintLayout) rootView, flPreview, ivLock, ivPremium,
          pbProgress, tvItemsCount, tvName, tvWords);
    }
    // getResourceName gives the id in package:type/entry form, e.g.
    // com.galvenor.fluentu:id/ivLock, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
