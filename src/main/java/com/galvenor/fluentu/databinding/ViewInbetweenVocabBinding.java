/*
 * Gives typed access to the view_inbetween_vocab layout: a progress bar, a recycler list and an
 * empty state made of an image, a text and their linear-layout container. inflate adds the
 * layout's views into the caller's parent and binds the parent, so the binding's root is that
 * parent. bind resolves five ids in order and builds the binding only when every one is present.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewInbetweenVocabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVocabEmptyView;

  @NonNull
  public final LinearLayout llVocabEmptyView;

  @NonNull
  public final ContentLoadingProgressBar pbVocab;

  @NonNull
  public final RecyclerView rvVocabDialog;

  @NonNull
  public final TextView rvVocabEmptyView;

  private ViewInbetweenVocabBinding(@NonNull View rootView, @NonNull ImageView ivVocabEmptyView,
      @NonNull LinearLayout llVocabEmptyView, @NonNull ContentLoadingProgressBar pbVocab,
      @NonNull RecyclerView rvVocabDialog, @NonNull TextView rvVocabEmptyView) {
    this.rootView = rootView;
    this.ivVocabEmptyView = ivVocabEmptyView;
    this.llVocabEmptyView = llVocabEmptyView;
    this.pbVocab = pbVocab;
    this.rvVocabDialog = rvVocabDialog;
    this.rvVocabEmptyView = rvVocabEmptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInbetweenVocabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not kept: with a non-null parent the inflated views become children of
    // parent, and the lookups in bind search from parent.
    inflater.inflate(R.layout.view_inbetween_vocab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInbetweenVocabBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break, where it feeds the
    // error message.
    int id;
    missingId: {
      id = R.id.ivVocabEmptyView;
      ImageView ivVocabEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivVocabEmptyView == null) {
        break missingId;
      }

      id = R.id.llVocabEmptyView;
      LinearLayout llVocabEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llVocabEmptyView == null) {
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

      // Reached only when all five lookups returned non-null views, so every @NonNull field is
      // actually set.
      return new ViewInbetweenVocabBinding(rootView, ivVocabEmptyView, llVocabEmptyView, pbVocab,
          rvVocabDialog, rvVocabEmptyView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception text names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
