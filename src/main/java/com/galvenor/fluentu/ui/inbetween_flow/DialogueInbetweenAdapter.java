/*
 * Shows a list of dialogue lines, each with a tappable caption, an optional English translation
 * that can be highlighted, normal and slow speaker buttons, and a learning-progress bar. The owner
 * fills the list with setItems, sets the click listener and highlight query, and reports playback
 * through setAudioState and clearAudioState. Those two calls find rows by dialogue id, update the
 * model's playing flags and refresh only that row. playingDialogId remembers which id was last
 * marked playing so clearAudioState can reset it without being told.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.inbetween.CaptionDialogView;
import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel;
import com.galvenor.fluentu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DialogueInbetweenAdapter extends RecyclerView.Adapter<DialogueInbetweenAdapter.ViewHolder> {

    private String currentLanguage;
    private boolean isSimplifiedChinese;
    private String highlightQuery;
    private int highlightColor;
    /**
     * Holds the id last reported as playing, or 0 when playback was reported stopped.
     * clearAudioState does nothing while it is 0 or negative.
     */
    private long playingDialogId;
    /**
     * Owned by the adapter: setItems copies the given list into it rather than keeping the
     * caller's list.
     */
    private List<DialogueModel> dialogueModels = new ArrayList<>();
    private OnDialogueElementsClickListener elementsClickListener;

    interface OnDialogueElementsClickListener {

        void onWordClicked(WordViewModel wordNative, View sender);

        void onSpeakClicked(String pronouncePhrase, long audioKey, String audioUrl, boolean isSlow);
    }

    public DialogueInbetweenAdapter(String currentLanguage, boolean isSimplifiedChinese, Context context) {
        this.currentLanguage = currentLanguage;
        this.isSimplifiedChinese = isSimplifiedChinese;
        highlightColor = ContextCompat.getColor(context, R.color.colorBlue00acf0);
    }


    /**
     * The removal is reported against the old size before clearing, then the insertion against the
     * new size. With 3 old and 5 new items, rows 0 to 2 are removed and rows 0 to 4 inserted.
     */
    public void setItems(List<DialogueModel> dialogueModelList) {
        notifyItemRangeRemoved(0, dialogueModels.size());
        dialogueModels.clear();
        dialogueModels.addAll(dialogueModelList);
        notifyItemRangeInserted(0, dialogueModelList.size());
    }

    /**
     * Only the first row whose id matches is reset to not playing and not slow, and only that row
     * is refreshed.
     */
    public void clearAudioState() {
        if (playingDialogId > 0) {
            for (int i = 0; i < dialogueModels.size(); i++) {
                DialogueModel model = dialogueModels.get(i);
                if (model.getId() == playingDialogId) {
                    model.setPlaying(false, false);
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the dialogue's own id as the item id; position must be within the list.
        if (dialogueModels != null) {
            return dialogueModels.get(position).getId();
        }
        return super.getItemId(position);
    }

    /**
     * The first model with a matching id gets the new flags and its row is refreshed. For example,
     * setAudioState(7, true, true) marks id 7 as playing slow and stores 7, and setAudioState(7,
     * false, false) then stores 0. The id is stored even when no row matches.
     */
    public void setAudioState(long dialogId, boolean isPlaying, boolean isSlowSound) {
        for (int i = 0; i < dialogueModels.size(); i++) {
            DialogueModel model = dialogueModels.get(i);
            if (model.getId() == dialogId) {
                model.setPlaying(isPlaying, isSlowSound);
                notifyItemChanged(i);
                break;
            }
        }
        playingDialogId = !isPlaying ? 0 : dialogId;
    }

    /**
     * The new query is only used when rows are next bound, because this call triggers no refresh.
     */
    void setHighlightQuery(String highlightQuery) {
        this.highlightQuery = highlightQuery;
    }

    public void setElementsClickListener(OnDialogueElementsClickListener elementsClickListener) {
        this.elementsClickListener = elementsClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_diaogue_inbetween, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.applyData(dialogueModels.get(position));
    }

    @Override
    public int getItemCount() {
        return dialogueModels.size();
    }

    /**
     * An inner class, so it can read the adapter's language, highlight query, colour and click
     * listener during binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CaptionDialogView cvCaption;
        TextView tvTranslation;
        ImageView ivSpeaker;
        ImageView ivSpeakerSlow;
        ProgressBar pbProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSpeaker = itemView.findViewById(R.id.ivSpeaker);
            ivSpeakerSlow = itemView.findViewById(R.id.ivSpeakerSlow);
            cvCaption = itemView.findViewById(R.id.cvCaption);
            pbProgress = itemView.findViewById(R.id.pbProgress);
            tvTranslation = itemView.findViewById(R.id.tvTranslation);
        }

        void applyData(DialogueModel dialogueModel) {

            String captionEng = dialogueModel.getCaption().getEnglish();
            // Both caption strings are captured by the click lambda below and copied onto the
            // tapped word before it is passed on.
            String captionNative = dialogueModel.getCaption() != null ? dialogueModel.getCaption().getWordsString() : captionEng;
            // The tapped view's tag is cast to WordViewModel, so any view raising this click must
            // carry one as its tag.
            cvCaption.setOnClickListener(v -> {
                WordViewModel wordNative = (WordViewModel) v.getTag();
                wordNative.captionNative = captionNative;
                wordNative.captionEng = captionEng;
                elementsClickListener.onWordClicked(wordNative, v);
            });
            cvCaption.setCaption(dialogueModel.getCaption(), currentLanguage, isSimplifiedChinese);

            // An empty English caption hides the translation. Otherwise it is shown, with the
            // query highlighted in the blue colour when a query is set.
            if (TextUtils.isEmpty(captionEng)) {
                tvTranslation.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(highlightQuery)) {
                    tvTranslation.setText(captionEng);
                } else {
                    tvTranslation.setText(Utils.highlightText(captionEng, highlightQuery, highlightColor));
                }
                tvTranslation.setVisibility(View.VISIBLE);
            }
            ivSpeaker.setImageResource(dialogueModel.isPlaying() && !dialogueModel.isSlow() ? R.drawable.ic_loud_pressed : R.drawable.ic_loud_loading);
            ivSpeakerSlow.setImageResource(dialogueModel.isPlaying() && dialogueModel.isSlow() ? R.drawable.ic_speaker_slow : R.drawable.speaker_slow_normal);
            // The dialogue id goes in as the audio key, which is the id setAudioState and
            // clearAudioState later look up. Normal and slow playback differ only by the last
            // flag.
            ivSpeaker.setOnClickListener(v -> elementsClickListener.onSpeakClicked(dialogueModel.getCaption().generatePronouncePhrase(),
                    dialogueModel.getId(), dialogueModel.getCaption().getAudio(), false));
            ivSpeakerSlow.setOnClickListener(v -> elementsClickListener.onSpeakClicked(dialogueModel.getCaption().generatePronouncePhrase(),
                    dialogueModel.getId(), dialogueModel.getCaption().getAudio(), true));


            // The bar appears only for dialogues holding learning words, and uses the same mapping
            // as the vocabulary rows. Status 1 gives an empty light-green bar, 2 a full orange bar
            // and 3 a full dark-green bar.
            if (dialogueModel.isContainLearningWords()) {
                pbProgress.setVisibility(View.VISIBLE);
                switch (dialogueModel.getLearnStatus()) {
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
            } else {
                pbProgress.setVisibility(View.GONE);
            }

        }
    }
}
