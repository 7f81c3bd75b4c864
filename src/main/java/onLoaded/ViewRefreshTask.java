/*
 * Only kind 2 does anything; any other kind returns without effect, and a target of another type
 * makes the cast throw ClassCastException.
 */
package onLoaded;

import android.view.View;

import app.learn.question.WordQuestionFragment;

/**
 * Runnable posted to a question screen's scroll view; kind selects the action and target must
 * match that kind.
 */
public final class ViewRefreshTask implements Runnable {
    public final Object target;
    public final int kind;

    public ViewRefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The target's binding must already be inflated when the task runs.
            case 2:
                // FOCUS_DOWN scrolls to the bottom, where the answers and examples end.
                ((WordQuestionFragment) target).binding.scrollView.fullScroll(View.FOCUS_DOWN);
                return;
        }
    }
}
