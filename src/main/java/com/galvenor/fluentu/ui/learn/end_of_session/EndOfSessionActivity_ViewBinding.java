/*
 * Connects the end-of-session screen's layout views to fields of an EndOfSessionActivity, wires
 * three clickable views to listener objects, and undoes all of it when unbind is called. The
 * constructor looks up each view by id inside the given root view, stores most of them on the
 * activity, and attaches listeners built from both this binding and the activity. The binding
 * keeps its own references to the three clickable views so unbind can detach their listeners after
 * the activity's fields are cleared. unbind works only once after construction; a second call
 * throws.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

import butterknife.internal.Utils;

import app.client.main.ui.learn.endsession.ContentClickListener;
import app.client.main.ui.learn.endsession.HomeClickListener;
import app.client.main.ui.learn.endsession.NextClickListener;

public final class EndOfSessionActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    public EndOfSessionActivity target;

    /**
     * These hold the clickable views for unbind; rlContent in particular is never stored on the
     * activity, so rlContentView is the only handle for removing its listener.
     */
    public View rlContentView;
    public View tbNextView;
    public View ttvHomeView;

    public EndOfSessionActivity_ViewBinding(EndOfSessionActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class; the quoted text names the field in that error.
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.tvContentType = Utils.findRequiredViewAsType(source, R.id.tvContentType, "field 'tvContentType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
        target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tvAccuracy, "field 'tvAccuracy'", TextView.class);
        target.tvNonEnded = Utils.findRequiredViewAsType(source, R.id.tvNonEnded, "field 'tvNonEnded'", TextView.class);
        target.tvPercentTitle = Utils.findRequiredViewAsType(source, R.id.tvPercentTitle, "field 'tvPercentTitle'", TextView.class);
        target.tvPercentValue = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercentValue'", TextView.class);
        TextView tvReviewingWords = Utils.findRequiredViewAsType(source, R.id.tvReviewingWords, "field 'tvReviewingWords'", TextView.class);
        target.llPercent = Utils.findRequiredViewAsType(source, R.id.llPercent, "field 'llPercent'", LinearLayout.class);
        target.llAccuracy = Utils.findRequiredViewAsType(source, R.id.llAccuracy, "field 'llAccuracy'", LinearLayout.class);
        LinearLayout llReviewingWords = Utils.findRequiredViewAsType(source, R.id.llReviewingWords, "field 'llReviewingWords'", LinearLayout.class);
        View view;
        // One lookup serves both as the activity's tbNext field and as a click target, which is
        // why the error label names both the field and the method.
        view = Utils.findRequiredView(source,R.id.tbNext, "field 'tbNext' and method 'onNextClick'");
        target.tbNext = Utils.castView(view,R.id.tbNext,"field 'tbNext'",Button.class);
        tbNextView = view;
        // The listener is built with this binding and the activity; the same view was saved in
        // tbNextView just above so unbind can clear it.
        view.setOnClickListener(new NextClickListener(this,target));

        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", SimpleDraweeView.class);
        FrameLayout flPreviewItemsCount = Utils.findRequiredViewAsType(source, R.id.flPreviewItemsCount, "field 'flPreviewItemsCount'", FrameLayout.class);
        TextView tvItemsCount = Utils.findRequiredViewAsType(source, R.id.tvItemsCount, "field 'tvItemsCount'", TextView.class);
        target.ivContentComplete = Utils.findRequiredViewAsType(source, R.id.ivContentComplete, "field 'ivContentComplete'", ImageView.class);
        // rlContent is only a click target: nothing is cast or assigned to the activity, only the
        // listener and rlContentView.
        view = Utils.findRequiredView(source,R.id.rlContent, "method 'clickPlayContent'");

        rlContentView = view;
        view.setOnClickListener(new ContentClickListener(this,target));
        // Same pattern for the home view: no activity field, just the saved view and its listener.
        view =  Utils.findRequiredView(source, R.id.ttvHome, "method 'homeSelected'");
        ttvHomeView = view;

        view.setOnClickListener(new HomeClickListener(this,target));
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still reaches the
        // activity.
        EndOfSessionActivity target = this.target;
        // Without this guard a second call would reach the already-nulled view fields below and
        // fail with a NullPointerException instead of this clearer error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to the bound views.
        target.pbProgress = null;
        target.tvContentType = null;
        target.tvTitle = null;
        target.tvPreview = null;
        target.tvAccuracy = null;
        target.tvNonEnded = null;
        target.tvPercentTitle = null;
        target.tvPercentValue = null;
        target.llPercent = null;
        target.llAccuracy = null;
        target.tbNext = null;
        target.ivPreview = null;
        target.ivContentComplete = null;

        // Listeners are removed only after the activity's fields are cleared; each one was built
        // with this binding and the activity, so detaching it drops the view's link to both.
        tbNextView.setOnClickListener(null);
        tbNextView = null;

        rlContentView.setOnClickListener(null);
        rlContentView = null;

        ttvHomeView.setOnClickListener(null);
        ttvHomeView = null;

    }
}
