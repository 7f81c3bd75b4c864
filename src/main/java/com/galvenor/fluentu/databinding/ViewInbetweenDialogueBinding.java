/*
 * Gives typed access to the progress bar, empty-state text and recycler list of the
 * view_inbetween_dialogue layout. inflate adds the layout's children into the caller's parent and
 * binds that parent, so getRoot returns the parent rather than a separate inflated view. bind
 * checks the three ids in a fixed order and throws on the first one that is absent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewInbetweenDialogueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContentLoadingProgressBar pbDialogue;

  @NonNull
  public final TextView rvDialogueEmptyView;

  @NonNull
  public final RecyclerView rvVocabDialog;

  private ViewInbetweenDialogueBinding(@NonNull View rootView,
      @NonNull ContentLoadingProgressBar pbDialogue, @NonNull TextView rvDialogueEmptyView,
      @NonNull RecyclerView rvVocabDialog) {
    this.rootView = rootView;
    this.pbDialogue = pbDialogue;
    this.rvDialogueEmptyView = rvDialogueEmptyView;
    this.rvVocabDialog = rvVocabDialog;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInbetweenDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation; without a parent there is nothing
    // to attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_inbetween_dialogue, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInbetweenDialogueBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies which required view was
    // missing.
    int id;
    missingId: {
      id = R.id.pbDialogue;
      // A view with this id but of another class fails at this assignment with ClassCastException,
      // not through the missing-id path.
      ContentLoadingProgressBar pbDialogue = ViewBindings.findChildViewById(rootView, id);
      if (pbDialogue == null) {
        break missingId;
      }

      id = R.id.rvDialogueEmptyView;
      TextView rvDialogueEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogueEmptyView == null) {
        break missingId;
      }

      id = R.id.rvVocabDialog;
      RecyclerView rvVocabDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvVocabDialog == null) {
        break missingId;
      }

      return new ViewInbetweenDialogueBinding(rootView, pbDialogue, rvDialogueEmptyView,
          rvVocabDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
