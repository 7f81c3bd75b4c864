/*
 * Handles a deferred action for a choice-question fragment: action 0 triggers a click on its
 * play-word button, and any other action asks its presenter to go to the next question.
 */
package app.learn.tasks;

import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.databinding.FragmentSwQuestionBinding;

import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;


public final class QuestionClickTask implements Runnable {
    public final int action;
    public final SCQuestionFragment fragment;

    public QuestionClickTask(SCQuestionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final void run() {
        if (this.action == 0) {
            SCQuestionFragment fragment = this.fragment;
            SCQuestionFragment.Companion companion = SCQuestionFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FragmentSwQuestionBinding binding = fragment.binding;
            // The binding must still exist; a run after the view is destroyed fails here before
            // any click is made.
            Intrinsics.checkNotNull(binding);
            binding.ivPlayWordSW.callOnClick();
            return;
        }
        SCQuestionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().goNext();
    }
}
