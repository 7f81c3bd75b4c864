/*
 * Binds one RecyclerView row from a MediaInfo: a title, an optional subtitle, a two-colour word
 * line, two speaker icons and a progress bar. The constructor looks up every view once and keeps
 * the action listener. bindData then fills the views, picks the icons from showAction and
 * isContentItem, installs new click listeners that carry this holder and the item, and sets the
 * bar from progressState.
 */
package app.content;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.learnmode2.PopupActionListener;
import app.learnmode2.QuestionActionListener;
import app.study.MediaInfo;
import com.galvenor.fluentu.R;

public class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ItemActionListener listener;
    public ImageView upvoteIcon;
    public ImageView downvoteIcon;
    public TextView titleText;
    public TextView subtitleText;
    public TextView wordText;
    public ProgressBar progressBar;

    public ProgressViewHolder(View view, ItemActionListener itemActionListener) {
        super(view);
        this.listener = itemActionListener;
        this.upvoteIcon = (ImageView)view.findViewById(R.id.upvoteIcon);
        this.downvoteIcon = (ImageView)view.findViewById(R.id.downvoteIcon);
        this.titleText = (TextView)view.findViewById(R.id.titleText2);
        this.subtitleText = (TextView)view.findViewById(R.id.subtitleText);
        this.wordText = (TextView)view.findViewById(R.id.wordText);
        this.progressBar = (ProgressBar)view.findViewById(R.id.pbProgress);
    }

    /**
     * Holders are recycled, and bindData overwrites each view it touches. The subtitle is only
     * written when showSubtitle is true, and the bar only for states 1 to 3, so in other cases
     * those views keep their earlier content.
     */
    public void bindData(MediaInfo viewObject, boolean showSubtitle) {
        TextView textView = this.titleText;
        String title = viewObject.title;
        // Null text fields are replaced by empty strings before display.
        textView.setText(title == null ? "" : title);
        if (showSubtitle) {
            String subtitle = viewObject.subtitle;
            this.subtitleText.setText(subtitle == null ? "" : subtitle);
        }
        String primaryText = viewObject.primaryText;
        SpannableString primarySpan = new SpannableString(primaryText == null ? "" : primaryText);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = this.itemView.getContext().getTheme();
        // The colour comes from a theme attribute, so it follows the active theme, and
        // typedValue.data holds the resolved colour value.
        theme.resolveAttribute(R.attr.color_6f6f6f_white, typedValue, true);
        int primaryColor = typedValue.data;
        // The span covers the whole primary text, from 0 to its length.
        primarySpan.setSpan(new ForegroundColorSpan(primaryColor), 0, primarySpan.length(), 33);
        this.wordText.setText(primarySpan);
        String secondaryText = viewObject.secondaryText;
        // The secondary text is prefixed with one space, so primary gato and secondary cat read as
        // gato cat. With no secondary text, only the space is appended.
        SpannableString secondarySpan = new SpannableString(new StringBuilder(" ").append(secondaryText != null ? secondaryText : "").toString());
        TypedValue secondaryValue = new TypedValue();
        theme.resolveAttribute(R.attr.base_white_black, secondaryValue, true);
        int secondaryColor = secondaryValue.data;
        secondarySpan.setSpan(new ForegroundColorSpan(secondaryColor), 0, secondarySpan.length(), 33);
        this.wordText.append(secondarySpan);
        // The speaker shows as playing while the row's audio plays at normal speed, the slow
        // speaker while it plays slowly (the adapter's setItemSelected).
        this.upvoteIcon.setImageResource(viewObject.showAction && !viewObject.isContentItem ? R.drawable.ic_loud_pressed : R.drawable.ic_loud_loading);
        this.downvoteIcon.setImageResource(viewObject.showAction && viewObject.isContentItem ? R.drawable.ic_speaker_slow : R.drawable.speaker_slow_normal);
        // New listeners replace those of the previous binding. Each holds this holder and the
        // current item, so a click acts on the item last bound.
        this.upvoteIcon.setOnClickListener(new ItemClickListener(0, this, viewObject));
        this.downvoteIcon.setOnClickListener(new PopupActionListener(1, this, viewObject));
        this.itemView.setOnClickListener(new QuestionActionListener(1, this, viewObject));
        int progressState = viewObject.progressState;
        // States 1, 2 and 3 map to an empty, partial and full progress bar.
        if (progressState != 1) {
            if (progressState != 2) {
                if (progressState != 3) return;
                {
                    ProgressBar bar = this.progressBar;
                    Context context = bar.getContext();
                    bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.vocab_progress_dark_green));
                    this.progressBar.setProgress(100);
                    return;
                }
            } else {
                ProgressBar bar = this.progressBar;
                Context context = bar.getContext();
                bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.vocab_progress_orange));
                this.progressBar.setProgress(20);
                return;
            }
        } else {
            ProgressBar bar = this.progressBar;
            Context context = bar.getContext();
            bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.vocab_progress_light_green));
            this.progressBar.setProgress(0);
            return;
        }
    }
}
