/*
 * Runs one of several deferred UI actions chosen by kind, casting target and argument to the types
 * each kind expects. Kind 0 shows an answer's text as an error on a choice-question fragment; kind
 * 1 presents a validated word on a word card; kind 2 shows a view and starts a looping hint
 * animation for the courses screen. Kind 3 throws UnsupportedOperationException and any other kind
 * returns without doing anything.
 */
package app.learn.tasks;

import com.galvenor.fluentu.ui.learn.swq.SpeechModel;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import app.game.plan.TextAnswerValidator;
import app.game.plan.WordCardFragment;
import app.util.TextUtils2;

import courses.list.CoursesFragment;




public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                SCQuestionFragment fragment = (SCQuestionFragment) this.target;
                SpeechModel answer = (SpeechModel) this.argument;
                SCQuestionFragment.Companion companion = SCQuestionFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(answer, "$answer");
                fragment.showError(answer.getText());
                return;
            case 1:
                WordCardFragment wordCardFragment = (WordCardFragment) this.target;
                ValidationModel validation = (ValidationModel) this.argument;
                // The second argument is true only while the presenter's timer is not running.
                wordCardFragment.answerInput.showResult(validation.correctWord, !wordCardFragment.presenter.isTimerRunning());
                // A new validator bound to this card and this validation replaces the input's
                // earlier one, so later input is checked against this word.
                wordCardFragment.answerInput.setValidator(new TextAnswerValidator(wordCardFragment, validation));
                wordCardFragment.scrollToBottom();
                wordCardFragment.showLetterGrid(TextUtils2.scrambleWord(validation.correctWord, false));
                return;
            case 2:
                CoursesFragment coursesFragment = (CoursesFragment) this.target;
                View view = (View) this.argument;
                int i = CoursesFragment.DEFAULT_POSITION;
                // 0 is View.VISIBLE, so the view is shown before its animation starts.
                view.setVisibility(0);
                // Type 1 is Animation.RELATIVE_TO_SELF: the view moves from 40% to 50% of its own
                // width and from -5% to +5% of its own height, so the motion scales with the
                // view's size.
                coursesFragment.animation = new TranslateAnimation(1, 0.4f, 1, 0.5f, 1, -0.05f, 1, 0.05f);
                coursesFragment.animation.setDuration(350);
                // -1 is Animation.INFINITE and mode 2 is REVERSE, so each 350 ms pass plays
                // forward then back until cancelled; the instance is kept on the fragment so it
                // can be reached later.
                coursesFragment.animation.setRepeatCount(-1);
                coursesFragment.animation.setRepeatMode(2);
                coursesFragment.animation.setInterpolator(new LinearInterpolator());
                view.startAnimation(coursesFragment.animation);
                return;
            case 3:
                // A content link picked in the navigation drawer (decks, courses or content
                // detail); this app has no drawer screen, and nothing builds this kind.
                throw new UnsupportedOperationException("drawer content link: no drawer screen in this app");
            default:
                // The video library's audio error hand-off (internal, no public type); nothing in
                // the app builds this kind.
                return;
        }
    }
}
