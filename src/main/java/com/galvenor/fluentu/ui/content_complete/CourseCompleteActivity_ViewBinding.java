/*
 * Binds the course completion screen into the activity: text, image and progress views, a grid,
 * and four preview images collected into one array. It checks that flPreview exists and that
 * tbNext is a Button without storing either. It then attaches a CourseNextClickListener, built
 * from this binding and the activity, to tbNext. unbind nulls the eight bound fields, including
 * the array, detaches the listener and fails if called a second time.
 */
package com.galvenor.fluentu.ui.content_complete;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.core.ui.completion.CourseNextClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

import butterknife.internal.Utils;

public final class CourseCompleteActivity_ViewBinding implements Unbinder {
  public CourseCompleteActivity target;

  public View nextButton;

  public CourseCompleteActivity_ViewBinding(final CourseCompleteActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.ivContentComplete = Utils.findRequiredViewAsType(source, R.id.ivContentComplete, "field 'ivContentComplete'", ImageView.class);
    target.ivContentType = Utils.findRequiredViewAsType(source, R.id.ivContentType, "field 'ivContentType'", ImageView.class);
    // Like the other required lookups, this throws if pbProgress is missing or is not a
    // ProgressBar.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    // Only checks that the preview view is present; the result is not kept
    FrameLayout layout = Utils.findRequiredViewAsType(source, R.id.flPreview, "field 'flPreview'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tbNext, "field 'tbNext' and method 'nextButtonClicked'");
    // Only checks that the view is a Button; the result is not kept
    Button button = Utils.castView(view, R.id.tbNext, "field 'tbNext'", Button.class);
    // Held only so unbind can clear the listener; the activity has no field for tbNext.
    nextButton = view;
    view.setOnClickListener(
            new CourseNextClickListener(
            this,
            target
        ));
    target.glImages = Utils.findRequiredViewAsType(source, R.id.glImages, "field 'glImages'", GridLayout.class);
    // arrayFilteringNull drops null entries, but each lookup is required and throws rather than
    // returning null, so the array always holds four views in order ivPreview1 to ivPreview4.
    target.imageViews = Utils.arrayFilteringNull(new SimpleDraweeView[]{
        Utils.findRequiredViewAsType(source, R.id.ivPreview1, "field 'imageViews'", SimpleDraweeView.class),
        Utils.findRequiredViewAsType(source, R.id.ivPreview2, "field 'imageViews'", SimpleDraweeView.class),
        Utils.findRequiredViewAsType(source, R.id.ivPreview3, "field 'imageViews'", SimpleDraweeView.class),
        Utils.findRequiredViewAsType(source, R.id.ivPreview4, "field 'imageViews'", SimpleDraweeView.class)});
  }

  @Override
  public void unbind() {
    CourseCompleteActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContentTitle = null;
    target.tvMessage = null;
    target.ivContentComplete = null;
    target.ivContentType = null;
    target.pbProgress = null;
    target.glImages = null;
    // Nulling the array releases all four preview views at once; the views themselves are left
    // unchanged.
    target.imageViews = null;

    // Detaches the listener set in the constructor before dropping the button reference.
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
