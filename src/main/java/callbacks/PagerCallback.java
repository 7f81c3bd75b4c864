/*
 * Receives the top margin that a LoopViewPager reports and applies it to the pager of the screen
 * chosen by kind. Only kind 1, WordQuestionFragment, is handled.
 */
package callbacks;

import android.view.ViewGroup;

import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

import app.learn.question.WordQuestionFragment;

/**
 * Top-margin listener handed to a question screen's example pager; kind selects the screen and
 * target must match that kind.
 */
public final class PagerCallback implements LoopViewPager.OnTopMarginChangeListener {
    public final Object target;
    public final int kind;

    public PagerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTopMarginChanged(int topMargin) {
        // Any other kind matches no case, and the call returns with no effect. The cast happens
        // only inside the case, so a target that does not match kind 1 throws ClassCastException.
        switch (kind) {
            case 1: {
                WordQuestionFragment fragment = (WordQuestionFragment) target;
                // The pager measured against the content height is moved down by the margin it
                // reports.
                ((ViewGroup.MarginLayoutParams) fragment.binding.pager.getLayoutParams()).topMargin = topMargin;
                // Assigning the LayoutParams field in place does not start a layout pass by
                // itself, so the new margin shows only after this call.
                fragment.binding.pager.requestLayout();
                return;
            }
        }
    }
}
