/*
 * One selectable answer row in a learn-mode quiz, made of the answer text and a mark icon. It also
 * carries a model of any type T for the caller. Callers fill it with one setAnswerText overload
 * and toggle selection with checkAnswer. After grading, showRightAnswer colors the row green or
 * red. The text view's tag holds the value that getAnswerText returns, which can differ from the
 * shown text.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

public class AnswerView<T> extends LinearLayout {
    private TextView tvAnswerText;
    private ImageView ivAnswerMark;
    private T model;
    private boolean check;

    public AnswerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnswerView(Context context) {
        super(context);
        init();
    }

    protected void init() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.view_answer, this);
        tvAnswerText = (TextView) findViewById(R.id.tvAnswerText);
        ivAnswerMark = (ImageView) findViewById(R.id.ivAnswerMark);
    }

    public void setAnswerText(DefinitionViewModel answer, String text) {
        // With an empty or null word nothing is set, so the text and tag keep their earlier
        // values, or stay unset on a new view.
        if(!TextUtils.isEmpty(answer.getWord())) {
            tvAnswerText.setText(text);
            tvAnswerText.setTag(answer.getWordPronounce());
        }
    }

    public void setAnswerText(LearnCaptionModel model) {
        tvAnswerText.setText(model.getCaptionWordsViewModel().getEnglish().trim());
        // Here the tag and the text are the same trimmed English string.
        tvAnswerText.setTag(model.getCaptionWordsViewModel().getEnglish().trim());
    }

    public void setModel(T model) {
        this.model = model;
    }

    public void checkAnswer(boolean check) {
        this.check = check;
        // INVISIBLE, not GONE, keeps the icon's space, so the text does not shift when selection
        // toggles.
        ivAnswerMark.setVisibility(check ? View.VISIBLE : View.INVISIBLE);
    }

    public void showRightAnswer(boolean isRight) {
        if (isRight) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGreenLite));
            ivAnswerMark.setVisibility(View.VISIBLE);
            ivAnswerMark.setImageResource(R.drawable.learn_check_white);
            tvAnswerText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        } else {
            ivAnswerMark.setVisibility(View.VISIBLE);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red_ff4444));
            ivAnswerMark.setImageResource(R.drawable.ic_learn_wrong_answer);
            tvAnswerText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
    }

    public String getAnswerText() {
        // Returns the tag, not the shown text; if no setAnswerText call has set a tag, getTag() is
        // null and toString() throws.
        return tvAnswerText.getTag().toString();
    }

    public String getAnswerTextText() {
        return tvAnswerText.getText().toString();
    }

    public boolean isCheck() {
        return check;
    }

    public T getModel() {
        return model;
    }
}
