/*
 * Binds the fragment_user_content layout: a ConstraintLayout root with a RecyclerView and a title
 * TextView. inflate creates the view tree and passes its root to bind. bind looks up both children
 * by id and throws on the first one missing. The private constructor is reached only when both are
 * found.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class FragmentUserContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUserContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind with both children verified
   * non-null.
   */
  private FragmentUserContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUserContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvUserContent = rvUserContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the constructor call, carrying the failed id. If rvUserContent is
    // missing, tvTitle is never looked up.
    missingId: {
      id = R.id.rvUserContent;
      RecyclerView rvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (rvUserContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type ends in a ClassCastException.
      return new FragmentUserContentBinding((ConstraintLayout) rootView, rvUserContent, tvTitle);
    }
    // id is either R.id.rvUserContent or R.id.tvTitle, whichever lookup failed first. It is
    // resolved to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
