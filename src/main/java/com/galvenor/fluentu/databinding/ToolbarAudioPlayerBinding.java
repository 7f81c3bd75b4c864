/*
 * Wraps the toolbar_audio_player layout, a LinearLayout root with an AppCompat Toolbar, a title, a
 * count text view and its FrameLayout, in typed fields. inflate builds the tree and calls bind,
 * which finds each child by id in order. It returns a binding only when all four are present, or
 * throws a NullPointerException naming the first missing id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ToolbarAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVocabCount;

  /**
   * Named by its full AppCompat class since Toolbar is not imported in this file.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvVocabCount;

  /**
   * Private; bind is the only caller and passes arguments it has already checked for null.
   */
  private ToolbarAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVocabCount, @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvVocabCount) {
    this.rootView = rootView;
    this.flVocabCount = flVocabCount;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvVocabCount = tvVocabCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and parent only supplies layout parameters. The addView below
    // attaches when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.toolbar_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAudioPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break here jumps to the throw with id left at the failing lookup. If flVocabCount and
    // toolbar are found but R.id.toolbar_title is not, the message names toolbar_title and
    // tvVocabCount is never searched.
    missingId: {
      id = R.id.flVocabCount;
      FrameLayout flVocabCount = ViewBindings.findChildViewById(rootView, id);
      if (flVocabCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvVocabCount;
      TextView tvVocabCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabCount == null) {
        break missingId;
      }

      return new ToolbarAudioPlayerBinding((LinearLayout) rootView, flVocabCount, toolbar,
          toolbarTitle, tvVocabCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
