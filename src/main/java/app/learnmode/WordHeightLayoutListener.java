/*
 * Global layout listener that turns the answer area's height into a count of underline rows for
 * LearnModeFragment.addLines. It takes getHeight, or the measured height when that is 0, and
 * divides it by the word height. A word height of 0 makes the integer division throw
 * ArithmeticException, which is caught and reported to Crashlytics together with the caption
 * words, the download flag and a child height.
 */
package app.learnmode;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;

import app.databinding.FragmentLearnModeBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger2;

public final class WordHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @NonNull
    public final LearnModeFragment fragment;

    public WordHeightLayoutListener(@NonNull LearnModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        LearnModeFragment fragment = this.fragment;
        FragmentLearnModeBinding binding = fragment.binding;
        // Layout passes after onDestroyView find binding null and do nothing.
        if (binding == null) {
            return;
        }
        try {
            int height = binding.cqAnswers.getHeight();
            Logger2.log("addOnGlobalLayoutListener cqAnswers.getHeight = %s, cqAnswers.getWordHeight = %1s, cqAnswers.getMeasuredHeight() = %3s",
                    height, binding.cqAnswers.getWordHeight(), binding.cqAnswers.getMeasuredHeight());
            Logger2.log("VISIBILITY = %s", binding.cqAnswers.getVisibility());

            int measuredHeight = height == 0 ? binding.cqAnswers.getMeasuredHeight() : height;
            // Integer division drops the remainder, so 250 px over 80 px words gives 3 rows.
            int lines = measuredHeight / binding.cqAnswers.getWordHeight();
            Logger2.log("addOnGlobalLayoutListener after res cqAnswers.getHeight = %s, cqAnswers.getWordHeight = %1s, cqAnswers.getMeasuredHeight() = %3s, measuredHeight = %4s",
                    height, binding.cqAnswers.getWordHeight(), binding.cqAnswers.getMeasuredHeight(), measuredHeight);
            fragment.addLines(lines);
        } catch (ArithmeticException e) {
            FirebaseCrashlytics.getInstance().setCustomKey("cq3_error", fragment.presenter.getCaptionWords().toString());
            FirebaseCrashlytics.getInstance().setCustomKey("cq3_words_error", Boolean.toString(fragment.presenter.areWordsDownloaded()));
            FirebaseCrashlytics.getInstance().setCustomKey("child.getHeight()", Integer.toString(getChildHeightSafe(binding.cqAnswers)));
            Logger2.error(e);
            e.printStackTrace();
        }
    }

    private static int getChildHeightSafe(CQ2QuestionView cqAnswers) {
        View child = cqAnswers.wordContainer.getChildAt(cqAnswers.getFirstEmptyIndex());
        // -200 marks that no child exists at the first empty index.
        return child == null ? -200 : child.getHeight();
    }
}
