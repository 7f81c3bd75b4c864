/*
 * Binds the view_word_question layout: a LinearLayout root holding four ImageViews, a
 * CaptionViewWq, a SimpleDraweeView and a YouTubePlayerView. Callers either inflate, which creates
 * the tree unattached, optionally adds it to a parent and then binds it, or call bind on a view
 * that is already inflated. bind resolves all seven children before constructing, so a returned
 * binding never carries a null field. Any gap aborts with the resource name of the first missing
 * id.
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

public final class ViewWordQuestionBinding implements ViewBinding {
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

  private ViewWordQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ccImage,
      @NonNull ImageView ccPlayIv, @NonNull CaptionViewWq cvExample,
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
  public static ViewWordQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so the view is added exactly once; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_word_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Order matters only for reporting: the first null in this sequence decides which id appears
      // in the exception.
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

      // The field is youtubePlayerView but the layout id is youtube_player_view, so a rename of
      // that id in the layout must be mirrored here.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast with ClassCastException.
      return new ViewWordQuestionBinding((LinearLayout) rootView, ccImage, ccPlayIv, cvExample,
          ivPlayExample, ivPlayExampleSlow, sdvImage, youtubePlayerView);
    }
    // The int id is turned into its package:type/name resource string, such as one ending in
    // id/sdvImage if only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
