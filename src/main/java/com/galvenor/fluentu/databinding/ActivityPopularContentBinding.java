/*
 * Binds the activity_popular_content layout, a ConstraintLayout root with a button, a RecyclerView
 * and title and description text views. Either inflate overload inflates the layout and passes the
 * root to bind, which resolves the four children by id in order and constructs the binding only
 * once all are found. The first missing child stops the lookups and is reported by its resource
 * name in a thrown exception.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivityPopularContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityPopularContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull RecyclerView rvContents, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.rvContents = rvContents;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; attaching afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_popular_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.rvContents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityPopularContentBinding((ConstraintLayout) rootView, btnContinue, rvContents,
          tvDesc, tvTitle);
    }
    // If tvTitle is the only view missing, the three earlier lookups succeed, id is left at
    // R.id.tvTitle and the message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
