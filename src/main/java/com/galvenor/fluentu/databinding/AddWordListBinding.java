/*
 * Binds the add_word_list layout: a LinearLayout root with a title TextView and a RecyclerView.
 * inflate builds the root and passes it to bind, which finds both children by id in a fixed order
 * and throws NullPointerException naming the first one missing.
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

/**
 * Built only through inflate or bind, since the constructor is private.
 */
public final class AddWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the add_to_title_tv id; bind ensures it is not null.
   */
  @NonNull
  public final TextView addToTitleTv;

  @NonNull
  public final RecyclerView rvAddTo;

  private AddWordListBinding(@NonNull LinearLayout rootView, @NonNull TextView addToTitleTv,
      @NonNull RecyclerView rvAddTo) {
    this.rootView = rootView;
    this.addToTitleTv = addToTitleTv;
    this.rvAddTo = rvAddTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call so that the inflated root, not the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.add_word_list, parent, false);
    // With a null parent and attachToParent true, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWordListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    // Each break carries the id being looked up to the error after the block.
    missingId: {
      // Looked up before rvAddTo, so if both are missing only add_to_title_tv is reported.
      id = R.id.add_to_title_tv;
      TextView addToTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addToTitleTv == null) {
        break missingId;
      }

      id = R.id.rvAddTo;
      RecyclerView rvAddTo = ViewBindings.findChildViewById(rootView, id);
      if (rvAddTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AddWordListBinding((LinearLayout) rootView, addToTitleTv, rvAddTo);
    }
    // The name is in package:type/entry form, naming the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
