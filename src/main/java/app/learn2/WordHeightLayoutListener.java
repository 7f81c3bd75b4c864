/*
 * Keeps one view_word_measure view in linesContainer for each row of words in answerView. On each
 * layout pass it divides the answer height by the word height. It rebuilds the container only when
 * that count differs from the current child count.
 */
package app.learn2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import app.databinding.FragmentLearnQuestionBinding;
import logging.Logger2;
import com.galvenor.fluentu.R;

public final class WordHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LearnQuestionFragment fragment;

    public WordHeightLayoutListener(LearnQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        FragmentLearnQuestionBinding binding = fragment.binding;
        // binding is null after the fragment's onDestroyView, so a late callback does nothing.
        if (binding != null && binding.answerView != null) {
            final int wordHeight = binding.answerView.getWordHeight();
            // A word height of 0 would make the division throw ArithmeticException, so that case
            // only logs.
            if (wordHeight != 0) {
                // One line view per row of words in the answer view
                int lineCount = binding.answerView.getHeight() / wordHeight;
                int childCount = binding.linesContainer.getChildCount();
                if (lineCount != childCount) {
                    binding.linesContainer.removeAllViews();

                    for (int i = 0; i < lineCount; i++) {
                        final View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_word_measure,
                                binding.linesContainer, false);
                        binding.linesContainer.addView(view);
                    }
                }
            } else {
                Logger2.log("wordHeight == 0");
            }
        }
    }
}
