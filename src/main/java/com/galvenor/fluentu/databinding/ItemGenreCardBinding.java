/*
 * Holds references to a genre card made of an image, a selection indicator and a name label,
 * inside a ConstraintLayout root. The inflate overloads build item_genre_card and pass its root to
 * bind. bind resolves the three children by id, in a fixed order, and throws at the first one
 * missing. Any binding it returns therefore has every field set.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemGenreCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvGenreName;

  private ItemGenreCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivSelected, @NonNull TextView tvGenreName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivSelected = ivSelected;
    this.tvGenreName = tvGenreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so that bind receives the card root. The parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_genre_card, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreCardBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the shared error path with id holding its id. For example, if
    // imageView is found but ivSelected is not, id is R.id.ivSelected there.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvGenreName;
      TextView tvGenreName = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreName == null) {
        break missingId;
      }

      // The cast requires the card root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemGenreCardBinding((ConstraintLayout) rootView, imageView, ivSelected,
          tvGenreName);
    }
    // The resource name makes the failing id readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
