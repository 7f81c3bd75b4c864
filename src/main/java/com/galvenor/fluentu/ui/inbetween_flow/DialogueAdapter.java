/*
 * Binds a list of DialogWordsState entries to rows. Each row shows a caption made of per-word
 * views, an English line, two audio icons and an optional progress bar. The owning view writes
 * items, searchQuery and selectedId directly and calls the notify methods itself. Each bind
 * rebuilds the row's word views from scratch, choosing the word view class from the language fixed
 * at construction. The selected and demo flags on each state choose the icon drawables, and
 * progressState chooses the bar's drawable and fill.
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

import app.base.FlowClickRouter;
import ui.wordview.SimplifiedWordView;
import ui.wordview.PinyinWordView;
import ui.wordview.PlainWordView;
import ui.wordview.WordView;
import app.learnmode2.ActionDispatchListener;
import app.learnmode2.ItemActionListener;
import app.study.DialogWordsState;
import app.util.LanguageUtils;
import app.util.TextUtils2;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.DialogWordsViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.inbetween.CaptionDialogView;

import java.util.ArrayList;

public final class DialogueAdapter extends RecyclerView.Adapter {
    /**
     * Replaced and mutated by DialogueView. Positions index it directly, so its contents must
     * match what was last notified to the RecyclerView.
     */
    public ArrayList<DialogWordsState> items = new ArrayList<>();

    /**
     * Read at bind time. When non-empty, matches in the English line are highlighted with
     * highlightColor.
     */
    public String searchQuery;

    public String language;

    public int highlightColor;

    /**
     * Passed only to the Chinese word view.
     */
    public boolean isTraditionalChineseHidden;

    public interface ClickListener {
    }

    public ClickListener clickListener;

    public final class DialogueViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconLeft;
        public ImageView iconRight;
        public CaptionDialogView captionView;
        public ProgressBar progressBar;
        public TextView englishText;

        public DialogueViewHolder(View itemView) {
            super(itemView);
            iconLeft = itemView.findViewById(R.id.upvoteIcon);
            iconRight = itemView.findViewById(R.id.downvoteIcon);
            captionView = itemView.findViewById(R.id.cvCaption);
            progressBar = itemView.findViewById(R.id.pbProgress);
            englishText = itemView.findViewById(R.id.wordText);
        }

        /**
         * Same object as the holder's implicit outer reference to this adapter.
         */
        public final DialogueAdapter adapter = DialogueAdapter.this;
    }

    /**
     * The highlight color is resolved once here. The context is not kept.
     */
    public DialogueAdapter(Context context, String language, final boolean isTraditionalChineseHidden) {
        this.language = language;
        this.isTraditionalChineseHidden = isTraditionalChineseHidden;
        this.highlightColor = ContextCompat.getColor(context, R.color.caption_highlight);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        return new DialogueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diaogue_inbetween, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        DialogueViewHolder holder = (DialogueViewHolder) viewHolder;

        final DialogWordsState dialogWordsState = items.get(position);

        holder.captionView.setOnClickListener(
                new FlowClickRouter(
                        holder, 2));

        CaptionDialogView captionView = holder.captionView;
        DialogWordsViewModel dialogWords = dialogWordsState.viewModel;
        // Clears the old word views on every bind, so a recycled row never shows words from its
        // earlier item.
        captionView.flowLayout.removeAllViews();
        // Languages other than Chinese, Japanese and Korean get an 11 dp bottom margin on the flow
        // layout, with the other margins set to 0. language is fixed per adapter, so every row
        // takes the same branch. A null language would throw here.
        if (!(LanguageUtils.isChineseOrJapanese(language) || language.equals("korean"))
                && captionView.flowLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) captionView.flowLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0,
                    TextUtils2.dpToPx(11.0F, captionView.getResources().getDisplayMetrics()));
            captionView.flowLayout.setLayoutParams(layoutParams);
            captionView.requestLayout();
        }
        // One word view per word, its kind chosen by the course language
        for (WordViewModel model : dialogWords.getWordViewModels()) {
            WordView wordView;
            // Only the exact strings "korean", "japanese" and "chinese" choose a special view. Any
            // other value gets the plain WordView.
            switch (language) {
                case "korean":
                    wordView = new PlainWordView(captionView.getContext());
                    break;
                case "japanese":
                    wordView = new PinyinWordView(captionView.getContext());
                    break;
                case "chinese":
                    wordView = new SimplifiedWordView(isTraditionalChineseHidden, captionView.getContext());
                    break;
                default:
                    wordView = new WordView(captionView.getContext());
                    break;
            }
            // The model's isRemoveSpace flag is passed to inflation before the view is added and
            // filled. Each word view shares the caption's click listener and carries its model as
            // its tag.
            wordView.inflateLayout(model.isRemoveSpace());
            captionView.flowLayout.addView(wordView);
            wordView.setWords(model);
            wordView.setOnClickListener(captionView.clickListener);
            wordView.setTag(model);
        }

        String englishSentence = dialogWordsState.viewModel.getEnglish();

        // A null or empty English line hides the text. Otherwise the line is shown plain, or with
        // query matches highlighted when a search is active.
        if (TextUtils.isEmpty(englishSentence)) {
            holder.englishText.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(searchQuery)) {
                holder.englishText.setText(englishSentence);
            } else {
                holder.englishText.setText(
                        TextUtils2.highlightMatches(
                                highlightColor, englishSentence, searchQuery));
            }
            holder.englishText.setVisibility(View.VISIBLE);
        }

        // The left icon shows its pressed drawable only when the state is selected and not demo.
        // The right icon shows its active drawable only when selected and demo. An unselected
        // state shows both idle drawables.
        holder.iconLeft.setImageResource(
                dialogWordsState.selected && !dialogWordsState.demo ? R.drawable.ic_loud_pressed : R.drawable.ic_loud_loading);
        holder.iconRight.setImageResource(
                dialogWordsState.selected && dialogWordsState.demo ? R.drawable.ic_speaker_slow : R.drawable.speaker_slow_normal);

        // New listeners are created on each bind, tied to this holder and the current state
        // object.
        holder.iconLeft.setOnClickListener(new ActionDispatchListener(1, holder, dialogWordsState));
        holder.iconRight.setOnClickListener(new ItemActionListener(1, holder, dialogWordsState));

        // progressState 3 fills the bar to 100, 2 to 20 and 1 to 0, each with its own drawable.
        // Any other value leaves the drawable and level the recycled bar last had.
        if (dialogWordsState.showProgress) {
            holder.progressBar.setVisibility(View.VISIBLE);
            switch (dialogWordsState.progressState) {

                case 3:
                    holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(holder.progressBar.getContext(), R.drawable.vocab_progress_dark_green));
                    holder.progressBar.setProgress(100);
                    break;
                case 2:
                    holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(holder.progressBar.getContext(), R.drawable.vocab_progress_orange));
                    holder.progressBar.setProgress(20);
                    break;
                case 1:
                    holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(holder.progressBar.getContext(), R.drawable.vocab_progress_light_green));
                    holder.progressBar.setProgress(0);
                    break;
            }
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The dialog ID serves as the item ID.
     */
    @Override
    public long getItemId(int position) {
        if (items != null) {
            DialogWordsState item = items.get(position);
            return item.getDialogId();
        }
        return super.getItemId(position);
    }

    /**
     * Dialog ID of the selected row, or 0 when none is selected. updateItemState writes it and
     * deselectItem reads it.
     */
    public long selectedId;
}
