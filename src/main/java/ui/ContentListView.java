/*
 * Two kinds do work: kind 3 takes a WordCardFragment with a ValidationModel, and kind 4 takes a
 * LearnModeFillFragment with a List. Any other kind returns untouched, and mismatched target or
 * argument types throw ClassCastException at the casts.
 */
package ui;

import androidx.fragment.app.FragmentActivity;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import java.util.List;

import app.game.LearnModeFillFragment;
import app.game.plan.TextAnswerValidator;
import app.game.plan.WordCardFragment;
import app.learn.question.PagerController;

/**
 * Runnable posted by the learn-mode screens; kind picks the branch and fixes the runtime types of
 * target and argument.
 */
public final class ContentListView implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ContentListView(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                WordCardFragment fragment = (WordCardFragment) target;
                ValidationModel validation = (ValidationModel) argument;
                // Divided letters for the whole correct word, checked by the same validator as
                // showResult uses.
                fragment.answerInput.showResult(validation.correctWord, false);
                fragment.answerInput.setValidator(new TextAnswerValidator(fragment, validation));
                // Scrolls last, after the result and the validator have changed the input's
                // content.
                fragment.scrollToBottom();
                return;
            }
            case 4: {
                LearnModeFillFragment fragment = (LearnModeFillFragment) target;
                List list = (List) argument;
                FragmentActivity activity = fragment.getActivity();
                // The controller gets the fragment's current activity and the list; it is stored
                // on the fragment before it is set as the adapter, so both refer to the same
                // instance.
                fragment.keyboardController = new PagerController(activity, list, null, fragment, false);
                // setItems receives the list size, so the count matches the list handed to the
                // controller.
                fragment.binding.pager.setItems(list.size());
                fragment.binding.viewPager.setAdapter(fragment.keyboardController);
                // The fragment itself receives the page changes.
                fragment.binding.viewPager.setOnPageChangeListener(fragment);
                return;
            }
        }
    }
}
