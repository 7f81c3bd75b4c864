/*
 * When an animation on an ExpandableTextView ends, this listener puts the view's truncated text
 * back on it through the view's static setSpannableTextOn helper.
 */
package app.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galvenor.fluentu.ui.custom.ExpandableTextView;

public final class ExpandableTextAnimListener extends AnimatorListenerAdapter {
    public final ExpandableTextView view;

    public ExpandableTextAnimListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ExpandableTextView.setSpannableTextOn(view, view.truncatedText);
    }
}
