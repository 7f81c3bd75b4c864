/*
 * Binds the review end-of-session layout to an EndOfSessionRfrActivity, storing looked-up views on
 * the activity and attaching listeners to the next, content and home views. Each listener is built
 * from this binding and the activity, and the three clickable views are also kept on the binding.
 * unbind clears the activity's fields first, then detaches the three listeners, and throws if
 * called a second time.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;

import butterknife.internal.Utils;

import app.client.main.ui.learn.endsession.RfrContentClickListener;
import app.client.main.ui.learn.endsession.RfrHomeClickListener;
import app.client.main.ui.learn.endsession.RfrNextClickListener;

public final class EndOfSessionRfrActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how the guard in unbind detects a second call.
     */
    public EndOfSessionRfrActivity target;

    /**
     * The content and home views are never assigned to the activity, so these fields are the only
     * way unbind can reach them to remove listeners.
     */
    public View rlContentView;
    public View tbNextView;
    public View ttvHomeView;

    public EndOfSessionRfrActivity_ViewBinding(EndOfSessionRfrActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view's class
        // does not match, naming the field from the quoted text.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tvAccuracy, "field 'tvAccuracy'", TextView.class);
        target.tvNonEnded = Utils.findRequiredViewAsType(source, R.id.tvNonEnded, "field 'tvNonEnded'", TextView.class);
        // Unlike the general end-of-session binding, here the reviewing-words views are stored on
        // the activity and cleared again in unbind.
        target.tvReviewingWords = Utils.findRequiredViewAsType(source, R.id.tvReviewingWords, "field 'tvReviewingWords'", TextView.class);
        target.llAccuracy = Utils.findRequiredViewAsType(source, R.id.llAccuracy, "field 'llAccuracy'", LinearLayout.class);
        target.llReviewingWords = Utils.findRequiredViewAsType(source, R.id.llReviewingWords, "field 'llReviewingWords'", LinearLayout.class);
        View view;
        // Single lookup used for both the activity's tbNext field and the click listener.
        view =  Utils.findRequiredView(source,R.id.tbNext, "field 'tbNext' and method 'onNextClick'");

        target.tbNext = Utils.castView(view,R.id.tbNext,"field 'tbNext'",Button.class);
        tbNextView = view;
        view.setOnClickListener(new RfrNextClickListener(this,target));

        target.flPreviewItemsCount = Utils.findRequiredViewAsType(source, R.id.flPreviewItemsCount, "field 'flPreviewItemsCount'", FrameLayout.class);
        target.tvItemsCount = Utils.findRequiredViewAsType(source, R.id.tvItemsCount, "field 'tvItemsCount'", TextView.class);
        // rlContent is bound only for clicks; nothing is cast, and only rlContentView keeps it.
        view =  Utils.findRequiredView(source, R.id.rlContent, "method 'clickPlayContent'");
        rlContentView =view;
        view.setOnClickListener(new RfrContentClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.ttvHome, "method 'homeSelected'");
        ttvHomeView = view;
        view.setOnClickListener(new RfrHomeClickListener(this,target));

    }

    @Override
    public void unbind() {
        // Taken into a local so the activity can still be cleared after this.target is set to
        // null.
        EndOfSessionRfrActivity target = this.target;
        // Without this check a second unbind would dereference the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAccuracy = null;
        target.tvNonEnded = null;
        target.tvReviewingWords = null;
        target.llAccuracy = null;
        target.llReviewingWords = null;
        target.tbNext = null;
        target.flPreviewItemsCount = null;
        target.tvItemsCount = null;

        // Listeners are detached after the activity's fields are cleared; each was created with
        // this binding and the activity.
        tbNextView.setOnClickListener(null);
        tbNextView = null;

        rlContentView.setOnClickListener(null);
        rlContentView = null;

        ttvHomeView.setOnClickListener(null);
        ttvHomeView = null;

    }
}
