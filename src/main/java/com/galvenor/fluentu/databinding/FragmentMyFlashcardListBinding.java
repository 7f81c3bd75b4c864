/*
 * Holds typed references to the views of the fragment_my_flashcard_list layout, so callers need no
 * per-view lookups. Both inflate methods build the layout and pass its root to bind. bind finds
 * each required child by id and throws if one is absent, so a returned instance has every field
 * set.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

public final class FragmentMyFlashcardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final SwipeRefreshLayout rLSwipe;

  @NonNull
  public final RecyclerViewWithEmptyView rvBrowse;

  @NonNull
  public final ViewStub vsEmptyView;

  /**
   * The constructor is private, so instances come only from bind, after all of its checks have
   * passed.
   */
  private FragmentMyFlashcardListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMain, @NonNull SwipeRefreshLayout rLSwipe,
      @NonNull RecyclerViewWithEmptyView rvBrowse, @NonNull ViewStub vsEmptyView) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.rLSwipe = rLSwipe;
    this.rvBrowse = rvBrowse;
    this.vsEmptyView = vsEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFlashcardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFlashcardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and the view is not added to
    // it. The add is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_flashcard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFlashcardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself carries this id, so it is cast rather than looked up. A root of another
      // type fails here with a ClassCastException.
      LinearLayout clMain = (LinearLayout) rootView;

      id = R.id.rLSwipe;
      SwipeRefreshLayout rLSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rLSwipe == null) {
        break missingId;
      }

      id = R.id.rvBrowse;
      RecyclerViewWithEmptyView rvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowse == null) {
        break missingId;
      }

      id = R.id.vsEmptyView;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      return new FragmentMyFlashcardListBinding((LinearLayout) rootView, clMain, rLSwipe, rvBrowse,
          vsEmptyView);
    }
    // This line is reached only by a break, with id still holding the first id not found.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
