/*
 * Another kind-coded Runnable: run casts the target to the class its kind expects and performs one
 * deferred UI step. The steps are: setting the content-complete icon and message, trimming an
 * expandable text, scrolling a caption to the bottom, showing a fallback answer on a spoken
 * question, checking record permission, sizing word-card examples, or resetting a plan word card.
 * Kinds 8, 9 and 10, and any code outside 0 to 10, throw UnsupportedOperationException. A target
 * of the wrong class fails at its cast.
 */
package app.course.progress;

import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import app.learn.LearnCaptionFragment;
import logging.AppLogger;
import app.learn.wordcard.WordCardFragment;

import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.galvenor.fluentu.R;
import android.view.View;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class DeferredAction implements Runnable {
    
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int n = this.kind;
        String enteredName = "";
        // Case 0 is empty and comes last, so it falls out of the switch into the content-complete
        // code that follows. Every other handled case returns or throws inside the switch.
        switch (n) {
            default: {
                throw new UnsupportedOperationException("YouTubePlayerBridge api-change dispatch: library-internal, not used here");
            }
            case 10: {
                throw new UnsupportedOperationException("Instabug contact-info loading: library-internal, not used here");
            }
            case 9: {
                throw new UnsupportedOperationException("Instabug reporting-view email lookup: library-internal, not used here");
            }
            case 8: {
                throw new UnsupportedOperationException("DashMediaSource manifest refresh: library-internal, not used here");
            }
            case 7: {
                app.game.plan.WordCardFragment planCardFragment = (app.game.plan.WordCardFragment)this.target;
                planCardFragment.autoTipShown = false;
                planCardFragment.hideKeyboard();
                return;
            }
            case 6: {
                WordCardFragment wordCardFragment = (WordCardFragment)this.target;
                // The margin is rebuilt from the current header height on each run rather than
                // added to. For example, a 120 px header with a visible 80 px extraInfoView gives
                // 200, while a hidden extraInfoView leaves 120.
                wordCardFragment.topMargin = wordCardFragment.binding.headerLayout.getHeight();
                // 0 is View.VISIBLE, so the extra info height counts only while that view is
                // shown.
                if (wordCardFragment.binding.extraInfoView.getVisibility() == 0) {
                    int topMargin = wordCardFragment.topMargin;
                    wordCardFragment.topMargin = wordCardFragment.binding.extraInfoView.getHeight() + topMargin;
                }
                wordCardFragment.exampleAdapter.updateItemHeight(wordCardFragment.binding.examplePager, wordCardFragment.topMargin);
                return;
            }
            case 5: {
                SWQuestionFragment sWQuestionFragment = (SWQuestionFragment)this.target;
                SWQuestionFragment.checkRecordPermission(sWQuestionFragment);
                return;
            }
            case 4: {
                SCQuestionFragment fragment = (SCQuestionFragment)this.target;
                SCQuestionFragment.Companion companion = SCQuestionFragment.Companion;
                // Hides the tap-to-speak controls and the replay button, disables tap-to-speak,
                // and shows the missing-answer text in the regular learn text color.
                fragment.binding.imAnimate.setVisibility(View.INVISIBLE);
                fragment.binding.llTapSpeak.setVisibility(View.INVISIBLE);
                fragment.binding.tvTapSpeak.setVisibility(View.GONE);
                fragment.binding.tvAnswer.setText(fragment.getString(R.string.missing_answer_feedback));
                fragment.binding.llAnswer.setVisibility(View.VISIBLE);
                fragment.binding.tvAnswer.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.color_learn_text));
                fragment.binding.llTapSpeak.setEnabled(false);
                fragment.binding.btnReplay.setVisibility(View.GONE);
                // The answer is handled and then validated, both with 1 and true, in that order,
                // with a log line between the two calls.
                fragment.getPresenter().handleAnswer(1, true);
                AppLogger.log("StreamingRecognizeResponse handleAnswer showRightAnswer");
                fragment.getPresenter().answerValidated(1, true);
                return;
            }
            case 3: {
                ((ScrollView)((LearnCaptionFragment)this.target).binding.secondaryScroll).fullScroll(130);
                return;
            }
            case 2: {
                InbetweenContentActivity inbetweenContentActivity = (InbetweenContentActivity)this.target;
                    inbetweenContentActivity.dismissTipDialog();
                return;
            }
            case 1: {
                ExpandableTextView expandableTextView = (ExpandableTextView)this.target;
                int state = ExpandableTextView.INITIAL_STATE;
                expandableTextView.trimTruncatedText();
                return;
            }
            case 0: 
        }
        // Kind 0 path: shows the content-complete icon and calls showCompleteMessage(false).
        // DeferredTask kind 0 does the same with the course icon and true.
        ContentCompleteActivity contentCompleteActivity = (ContentCompleteActivity)this.target;
        ImageView image = contentCompleteActivity.binding.statusIcon;
        image.setImageDrawable(ContextCompat.getDrawable(contentCompleteActivity, R.drawable.ic_complete_content));
        contentCompleteActivity.showCompleteMessage(false);
    }
}
