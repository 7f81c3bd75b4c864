/*
 * Binds the my-content layout, a FrameLayout root with a single RecyclerView, to typed fields.
 * Either inflate overload ends in bind, which requires rvMyContent and throws with its resource
 * name when the layout lacks it.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class FragmentMyContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMyContent;

  private FragmentMyContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMyContent) {
    this.rootView = rootView;
    this.rvMyContent = rvMyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when a parent is
    // given; the root is added to the parent afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_my_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure here is the sole way to reach the exception below.
      id = R.id.rvMyContent;
      RecyclerView rvMyContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMyContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout instead of looked up, so a layout with a different root
      // type fails with ClassCastException.
      return new FragmentMyContentBinding((FrameLayout) rootView, rvMyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
