/*
 * Wires an InbetweenCourseActivity to its layout under Butter Knife's Unbinder contract. The
 * constructor finds each required view under the root, casts it and stores it in the activity's
 * fields, then loads the level names from resources. unbind() later drops those view references,
 * and it may run only once.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

import butterknife.internal.Utils;

public class InbetweenCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null as its already-unbound marker.
   */
  public InbetweenCourseActivity target;

  public InbetweenCourseActivity_ViewBinding(InbetweenCourseActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view has
    // another type, and the quoted string only feeds that message. A layout change that drops or
    // retypes one of these ids therefore fails at bind time.
    target.playListProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'playListProgress'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvFullText = Utils.findRequiredViewAsType(source, R.id.tvFullText, "field 'tvFullText'", TextView.class);
    target.ivContentComplete = Utils.findRequiredViewAsType(source, R.id.ivContentComplete, "field 'ivContentComplete'", ImageView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", SimpleDraweeView.class);
    target.ivPremium = Utils.findRequiredViewAsType(source, R.id.ivPremium, "field 'ivPremium'", ImageView.class);
    target.rvPlaylist = Utils.findRequiredViewAsType(source, R.id.rvPlaylist, "field 'rvPlaylist'", RecyclerView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rbRating, "field 'rbRating'", RatingBar.class);
    target.tvRatingCount = Utils.findRequiredViewAsType(source, R.id.tvRatingCount, "field 'tvRatingCount'", TextView.class);
    // Resources come from the root view's Context, and levelsArray is a string array rather than a
    // view, which unbind() leaves set.
    Context context = source.getContext();
    target.levelsArray = context.getResources().getStringArray(R.array.levels_array);
  }

  @Override
  public void unbind() {
    InbetweenCourseActivity target = this.target;
    // A second call finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playListProgress = null;
    target.tvTitle = null;
    target.tvLevel = null;
    target.tvDescription = null;
    target.tvFullText = null;
    target.ivContentComplete = null;
    target.ivPreview = null;
    target.ivPremium = null;
    target.rvPlaylist = null;
    target.rbRating = null;
    target.tvRatingCount = null;
  }
}
