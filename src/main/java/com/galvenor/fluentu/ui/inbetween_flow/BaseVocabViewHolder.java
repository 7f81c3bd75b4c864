/*
 * Binds one vocabulary entry to a RecyclerView row: the word, an optional reading line, a
 * two-colour translation, two speaker buttons and a learning-progress bar. applyData is the single
 * entry point. It fills the texts, picks the speaker icons from the model's playing and slow
 * flags, wires clicks to the shared VocabViewClickListener, and finally sets the progress bar. The
 * listener is given at construction and used by every click this holder raises.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;

public class BaseVocabViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives every speaker and row click from this holder; it is set once in the constructor.
     */
    VocabViewClickListener vocabViewElementsClickListener;
    TextView tvMainWord;
    TextView tvPinyin;
    TextView tvTranslation;
    ImageView ivSpeaker;
    private ImageView ivSpeakerSlow;
    ProgressBar pbProgress;

    public BaseVocabViewHolder(View itemView, VocabViewClickListener vocabViewElementsClickListener) {
        super(itemView);
        this.vocabViewElementsClickListener = vocabViewElementsClickListener;
        ivSpeaker = itemView.findViewById(R.id.ivSpeaker);
        ivSpeakerSlow = itemView.findViewById(R.id.ivSpeakerSlow);
        tvMainWord = itemView.findViewById(R.id.tvMainWord);
        tvPinyin = itemView.findViewById(R.id.tvPinyin);
        tvTranslation = itemView.findViewById(R.id.tvTranslation);
        pbProgress = itemView.findViewById(R.id.pbProgress);
    }

    /**
     * Called on each bind, so the lambdas below capture the current model; a recycled holder
     * reports the entry it now shows, not an earlier one.
     */
    void applyData(VocabModel vocabModel, boolean isChineseOrJapanese) {
        tvMainWord.setText(vocabModel.getMainWord());
        // The second word only goes into tvPinyin when the caller says the language is Chinese or
        // Japanese.
        if (isChineseOrJapanese) {
            tvPinyin.setText(vocabModel.getSecondWord());
        }
        setTranslation(vocabModel);
        // Exactly one icon can look active: playing and not slow lights the normal speaker,
        // playing and slow lights the slow one, and not playing leaves both in their idle images.
        ivSpeaker.setImageResource(vocabModel.isPlaying() && !vocabModel.isSlow() ? R.drawable.ic_loud_pressed : R.drawable.ic_loud_loading);
        ivSpeakerSlow.setImageResource(vocabModel.isPlaying() && vocabModel.isSlow() ? R.drawable.ic_speaker_slow : R.drawable.speaker_slow_normal);
        // Both speaker buttons send the same pronunciation, definition id and audio, and differ
        // only in the final slow flag.
        ivSpeaker.setOnClickListener(v -> vocabViewElementsClickListener.onSpeakVocabClicked(vocabModel.getWordPronounce(), vocabModel.getDefinitionId(), vocabModel.getAudio(), false));
        ivSpeakerSlow.setOnClickListener(v -> vocabViewElementsClickListener.onSpeakVocabClicked(vocabModel.getWordPronounce(), vocabModel.getDefinitionId(), vocabModel.getAudio(), true));
        itemView.setOnClickListener(v -> vocabViewElementsClickListener.onWordClicked(vocabModel.getDefinitionId()));
        setLearnStatus(vocabModel);
    }

    /**
     * Builds the translation text in two parts. The extra info is coloured from one theme
     * attribute, then a space plus the translation is appended in another, so "n." and "apple"
     * show as "n. apple" in two colours.
     */
    private void setTranslation(VocabModel vocabModel) {
        Spannable span = new SpannableString(vocabModel.getExtraInfo());
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = itemView.getContext().getTheme();
        // Passing true resolves references, so typedValue.data holds the final colour value and
        // not a reference to it.
        theme.resolveAttribute(R.attr.color_6f6f6f_white, typedValue, true);
        @ColorInt int extraInfoColor = typedValue.data;
        span.setSpan(new ForegroundColorSpan(extraInfoColor), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTranslation.setText(span);
        Spannable translationSpan = new SpannableString(" " + vocabModel.getTranslation());
        TypedValue translationTypedValue = new TypedValue();
        theme.resolveAttribute(R.attr.base_white_black, translationTypedValue, true);
        @ColorInt int translationColor = translationTypedValue.data;
        translationSpan.setSpan(new ForegroundColorSpan(translationColor), 0,
                translationSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTranslation.append(translationSpan);
    }

    /**
     * Status 1 gives an empty light-green bar, 2 a full orange bar and 3 a full dark-green bar.
     * Any other value leaves the bar as it was last set.
     */
    private void setLearnStatus(VocabModel vocabModel) {
        switch (vocabModel.getLearnStatus()) {
            case 1:
                pbProgress.setProgressDrawable(ContextCompat.getDrawable(pbProgress.getContext(), R.drawable.vocab_progress_light_green));
                pbProgress.setProgress(0);
                break;
            case 2:
                pbProgress.setProgressDrawable(ContextCompat.getDrawable(pbProgress.getContext(), R.drawable.vocab_progress_orange));
                pbProgress.setProgress(100);
                break;
            case 3:
                pbProgress.setProgressDrawable(ContextCompat.getDrawable(pbProgress.getContext(), R.drawable.vocab_progress_dark_green));
                pbProgress.setProgress(100);
                break;
        }
    }
}
