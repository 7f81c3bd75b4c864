/*
 * Binds the view_word_question_decreased layout to typed fields: a LinearLayout root with the same
 * seven children, by id and type, that ViewWordQuestionBinding reads from view_word_question.
 * inflate builds the tree detached, adds it to the parent when asked, and passes it to bind. bind
 * looks up every child before calling the private constructor and otherwise throws with the first
 * missing id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.CaptionViewWq;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

/**
 * Instances are created only by bind, so all eight fields are set once and are never null.
 */
public final class ViewWordQuestionDecreasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ccImage;

  @NonNull
  public final ImageView ccPlayIv;

  @NonNull
  public final CaptionViewWq cvExample;

  @NonNull
  public final ImageView ivPlayExample;

  @NonNull
  public final ImageView ivPlayExampleSlow;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ViewWordQuestionDecreasedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ccImage, @NonNull ImageView ccPlayIv, @NonNull CaptionViewWq cvExample,
      @NonNull ImageView ivPlayExample, @NonNull ImageView ivPlayExampleSlow,
      @NonNull SimpleDraweeView sdvImage, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.ccImage = ccImage;
    this.ccPlayIv = ccPlayIv;
    this.cvExample = cvExample;
    this.ivPlayExample = ivPlayExample;
    this.ivPlayExampleSlow = ivPlayExampleSlow;
    this.sdvImage = sdvImage;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordQuestionDecreasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordQuestionDecreasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater apply the parent's layout
    // params to the root without adding it. The addView below does the adding and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_word_question_decreased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordQuestionDecreasedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id holds exactly the view
      // that was not found.
      id = R.id.ccImage;
      ImageView ccImage = ViewBindings.findChildViewById(rootView, id);
      if (ccImage == null) {
        break missingId;
      }

      id = R.id.ccPlayIv;
      ImageView ccPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (ccPlayIv == null) {
        break missingId;
      }

      id = R.id.cvExample;
      CaptionViewWq cvExample = ViewBindings.findChildViewById(rootView, id);
      if (cvExample == null) {
        break missingId;
      }

      id = R.id.ivPlayExample;
      ImageView ivPlayExample = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExample == null) {
        break missingId;
      }

      id = R.id.ivPlayExampleSlow;
      ImageView ivPlayExampleSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExampleSlow == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      // Bound from the id youtube_player_view rather than from an id matching the field name.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast requires view_word_question_decreased to keep a LinearLayout at its root.
      return new ViewWordQuestionDecreasedBinding((LinearLayout) rootView, ccImage, ccPlayIv,
          cvExample, ivPlayExample, ivPlayExampleSlow, sdvImage, youtubePlayerView);
    }
    // For example, if only ivPlayExampleSlow is absent, the message carries a resource name ending
    // in id/ivPlayExampleSlow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
