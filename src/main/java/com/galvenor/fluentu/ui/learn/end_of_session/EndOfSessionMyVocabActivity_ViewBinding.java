/*
 * Binds the vocabulary end-of-session layout to an EndOfSessionMyVocabActivity: the constructor
 * looks up views by id under the root view, assigns them to the activity's fields, and attaches
 * click listeners to the next and home views. Those two views are also kept on the binding so
 * unbind can detach their listeners after clearing the activity's fields, and unbind may run only
 * once.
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

import app.client.main.ui.learn.endsession.MyVocabHomeClickListener;
import app.client.main.ui.learn.endsession.MyVocabNextClickListener;

public final class EndOfSessionMyVocabActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here makes any later unbind throw.
     */
    public EndOfSessionMyVocabActivity target;

    /**
     * Saved so unbind can detach listeners; the home view has no field on the activity, so
     * ttvHomeView is its only handle.
     */
    public View tbNextView;
    public View ttvHomeView;

    public EndOfSessionMyVocabActivity_ViewBinding(EndOfSessionMyVocabActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has the wrong class, so a
        // layout missing any of these views fails at construction.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tvAccuracy, "field 'tvAccuracy'", TextView.class);
        target.tvNonEnded = Utils.findRequiredViewAsType(source, R.id.tvNonEnded, "field 'tvNonEnded'", TextView.class);
        TextView tvReviewingWords = Utils.findRequiredViewAsType(source, R.id.tvReviewingWords, "field 'tvReviewingWords'", TextView.class);
        target.llAccuracy = Utils.findRequiredViewAsType(source, R.id.llAccuracy, "field 'llAccuracy'", LinearLayout.class);
        View view;
        // Fetched once and used both as the activity's tbNext button and as the click target.
        view = Utils.findRequiredView(source, R.id.tbNext, "field 'tbNext' and method 'onNextClick'");
        target.tbNext = Utils.castView(view, R.id.tbNext, "field 'tbNext'", Button.class);
        tbNextView = view;
        view.setOnClickListener(new MyVocabNextClickListener(this,target));

        target.flPreviewItemsCount = Utils.findRequiredViewAsType(source, R.id.flPreviewItemsCount, "field 'flPreviewItemsCount'", FrameLayout.class);
        target.tvItemsCount = Utils.findRequiredViewAsType(source, R.id.tvItemsCount, "field 'tvItemsCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ttvHome, "method 'homeSelected'");
        ttvHomeView = view;
        // Unlike the other end-of-session bindings, this one wires no content-click view; only
        // next and home get listeners.
        view.setOnClickListener(new MyVocabHomeClickListener(this,target));

    }

    @Override
    public void unbind() {
        // Local copy keeps the activity reachable for the field clearing after this.target is
        // nulled.
        EndOfSessionMyVocabActivity target = this.target;
        // Guards a repeated unbind, which would otherwise hit the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAccuracy = null;
        target.tvNonEnded = null;
        target.llAccuracy = null;
        target.tbNext = null;
        target.flPreviewItemsCount = null;
        target.tvItemsCount = null;

        // Detaching each listener drops the view's link to the listener, which was built with this
        // binding and the activity.
        tbNextView.setOnClickListener(null);
        tbNextView = null;
        ttvHomeView.setOnClickListener(null);
        ttvHomeView = null;

    }
}
