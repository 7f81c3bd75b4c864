/*
 * Binds the content completion screen's text, image, preview and progress views into the activity.
 * It also hooks the tbNext button to a ContentNextClickListener made from this binding and the
 * activity. The next button is checked to be a Button but is stored here only as a View, so that
 * unbind can detach its listener. unbind nulls the seven bound fields, clears that listener and
 * throws if called again.
 */
package com.galvenor.fluentu.ui.content_complete;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.core.ui.completion.ContentNextClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

import butterknife.internal.Utils;

public final class ContentCompleteActivity_ViewBinding implements Unbinder {
  public ContentCompleteActivity target;

  public View nextButton;

  public ContentCompleteActivity_ViewBinding(final ContentCompleteActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.ivContentComplete = Utils.findRequiredViewAsType(source, R.id.ivContentComplete, "field 'ivContentComplete'", ImageView.class);
    target.ivContentType = Utils.findRequiredViewAsType(source, R.id.ivContentType, "field 'ivContentType'", ImageView.class);
    // ivPreview must be a Fresco SimpleDraweeView, so a plain ImageView with this id fails the
    // type check here.
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", SimpleDraweeView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    View view;
    // The description names both a field and a method because this view is used both ways; it only
    // shows up in the error raised when tbNext is absent.
    view = Utils.findRequiredView(source, R.id.tbNext, "field 'tbNext' and method 'nextButtonClicked'");
    // Only checks that the view is a Button; the result is not kept
    Button button = Utils.castView(view, R.id.tbNext, "field 'tbNext'", Button.class);
    // Stored so unbind can remove the listener; the activity gets no field for this button.
    nextButton = view;
    view.setOnClickListener(
            new ContentNextClickListener(
            this,
            target
        ));
  }

  @Override
  public void unbind() {
    ContentCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing fields twice.
    this.target = null;

    target.tvTitle = null;
    target.tvContentTitle = null;
    target.tvMessage = null;
    target.ivContentComplete = null;
    target.ivContentType = null;
    target.ivPreview = null;
    target.pbProgress = null;

    // Detaches the listener added in the constructor, then drops the only reference this binding
    // keeps to the button.
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
