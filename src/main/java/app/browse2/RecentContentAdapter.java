/*
 * Shows a list of recent browse items held in an ArrayList, picking a holder from each item's view
 * type and binding content cards through ContentViewHolder. Binding follows the same rules as
 * DeckPagingAdapter for images, badges, shimmer and animated progress, but it has no download
 * thumbnail and no feedback view type, always shows the word count, and sends card taps to
 * CaptionItemClickHandler and popup choices to onItemSelected. The format, label and listener
 * fields are read while binding and need to be set before the first bind; uriProvider comes from
 * the constructor.
 */
package app.browse2;

import android.view.LayoutInflater;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.content2.ContentItem;
import app.learnmode2.ActionDispatchListener;
import app.browse.view.CaptionItemClickHandler;
import app.menu.BuyButtonViewHolder;
import app.menu.ItemViewHolder;
import app.menu.VocabCaptionViewHolder;
import app.menu.VocabSetViewHolder;
import app.courses.CoursesActionListener;
import app.ui.scroll.ListFragmentListener;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvenor.fluentu.FluentUApplication;

import androidx.core.content.ContextCompat;

import flashcard.callbacks.ProgressAnimatorListener;

import java.util.ArrayList;
import com.galvenor.fluentu.R;

public final class RecentContentAdapter extends RecyclerView.Adapter {
    public ListFragmentListener actionListener;
    public CoursesActionListener callbacks;
    /**
     * Backs every count, row id and view-type lookup; it starts empty, and adapter positions index
     * it directly.
     */
    public ArrayList items;
    public String countFormat;
    public boolean showLockIcon;
    public String[] typeLabels;
    public ImageUrlBuilder uriProvider;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the item id alone, without the content type.
        return ((display.ContentItem) this.items.get(position)).getId();
    }

    @Override
    public final int getItemViewType(int position) {
        return ((display.ContentItem) this.items.get(position)).getViewType();
    }

    public RecentContentAdapter(ImageUrlBuilder uriProvider) {
        super();
        this.uriProvider = uriProvider;
        this.items = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind((display.ContentItem) this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is no case 2 here, so view type 2 also falls through to a content card.
        switch (viewType) {
            case 1: {
                return new VocabCaptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vocab_caption, parent, false), this.callbacks);
            }
            case 3: {
                return new VocabSetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vocab_set, parent, false), this.callbacks);
            }
            case 6: {
                return new BuyButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_button, parent, false));
            }
            default: {
                return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_card, parent, false));
            }
        }
    }

    /**
     * Content card holder for the recent list; it has no thumbnail or download spinner, so only
     * the popup and card clicks lead out of it.
     */
    public final class ContentViewHolder extends ItemViewHolder {
        public static final int defaultValue = 0;
        public ImageView bookmarkIcon;
        public View clickArea;
        public TextView countView;
        public SimpleDraweeView imageView;
        public TextView levelView;
        public ImageView lockIcon;
        public ImageView playIcon;
        public ProgressBar progressBar;
        public RatingBar ratingBar;
        public TextView ratingCountView;
        public ShimmerFrameLayout shimmerView;
        public ImageView statusIcon;
        public TextView subtitleView;
        public TextView titleView;

        public ContentViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.titleView3);
            this.levelView = view.findViewById(R.id.tvLevel);
            this.subtitleView = view.findViewById(R.id.tvPreview);
            this.progressBar = view.findViewById(R.id.pbProgress);
            this.shimmerView = view.findViewById(R.id.shimmerView);
            this.imageView = view.findViewById(R.id.ivPreview);
            this.lockIcon = view.findViewById(R.id.ivPremium);
            this.countView = view.findViewById(R.id.tvDescription);
            this.statusIcon = view.findViewById(R.id.statusIcon);
            this.playIcon = view.findViewById(R.id.playIcon);
            this.bookmarkIcon = view.findViewById(R.id.ivLock);
            this.clickArea = view.findViewById(R.id.clickArea);
            this.ratingCountView = view.findViewById(R.id.tvRatingCount);
            this.ratingBar = view.findViewById(R.id.rbRating);
        }

        void onPopupItemClick(PopupWindow popup, ContentItem item) {
            popup.dismiss();
            // After the popup is dismissed, the selection is reported only while the holder still
            // has an adapter position (not NO_POSITION, -1).
            if (this.getAdapterPosition() != -1) {
                RecentContentAdapter.this.actionListener.onItemSelected(item);
            }
        }

        @Override
        public final void bind(display.ContentItem item) {
            ContentItem content = (ContentItem) item;
            long primaryKey = content.primaryKey;
            String contentType = content.contentType;
            String duration = content.duration;
            // As in the paged list, only Audio, Video and Flashcard update the image, subtitle and
            // title icon; any other type keeps the previous bind's values.
            switch (contentType) {
                case "Audio": {
                    this.subtitleView.setVisibility(0);
                    this.imageView.setImageURI(RecentContentAdapter.this.uriProvider.buildImageUrl(primaryKey, "content"));
                    this.subtitleView.setText(duration);
                    this.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_listen, 0, 0, 0);
                    break;
                }
                case "Video": {
                    this.subtitleView.setVisibility(0);
                    this.imageView.setImageURI(RecentContentAdapter.this.uriProvider.buildImageUrl(primaryKey, "content"));
                    this.subtitleView.setText(duration);
                    this.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
                    break;
                }
                case "Flashcard": {
                    this.imageView.setImageURI(RecentContentAdapter.this.uriProvider.buildImageUrl(primaryKey, "deck"));
                    this.subtitleView.setVisibility(8);
                    this.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flashcard, 0, 0, 0);
                    break;
                }
                default: {
                    break;
                }
            }

            // With retryCount at 1 only the bookmark badge can show, for items lacking a best
            // match; otherwise only the lock can show, for premium items when showLockIcon is set.
            if (FluentUApplication.retryCount == 1) {
                this.bookmarkIcon.setVisibility(content.hasBestMatch ? 8 : 0);
                this.lockIcon.setVisibility(8);
            }
            else {
                this.bookmarkIcon.setVisibility(8);
                if (content.isPremium && RecentContentAdapter.this.showLockIcon) {
                    this.lockIcon.setVisibility(0);
                }
                else {
                    this.lockIcon.setVisibility(8);
                }
            }

            // The shimmer covers the bar until progress for the user's language is loaded;
            // INVISIBLE keeps the bar's space reserved meanwhile.
            if (!AppPreferences.getInstance().isProgressLoaded(AppPreferences.getInstance().getUserLang())) {
                this.progressBar.setVisibility(4);
                this.shimmerView.startShimmer();
                this.shimmerView.setVisibility(0);
            }
            else {
                this.progressBar.setVisibility(0);
                this.shimmerView.stopShimmer();
                this.shimmerView.setVisibility(4);
            }

            Long key = primaryKey;
            float learned = content.learned;
            float strength = content.strength;
            // Example: learned 100 and strength 55 give progress 55 with the orange bar and
            // in-progress icon; learned 80 gives 80 on light green whatever the strength.
            float progress = learned < 100f ? learned : strength;
            int progressDrawable;
            if (learned == 100f) {
                if (strength == 100f) {
                    progressDrawable = R.drawable.browse_progress_dark_green;
                    this.statusIcon.setVisibility(0);
                    this.statusIcon.setImageDrawable(ContextCompat.getDrawable(this.statusIcon.getContext(), R.drawable.ic_content_status_done));
                }
                else {
                    progressDrawable = R.drawable.browse_progress_orange;
                    this.statusIcon.setVisibility(0);
                    this.statusIcon.setImageDrawable(ContextCompat.getDrawable(this.statusIcon.getContext(), R.drawable.ic_content_status_progress));
                }
            }
            else {
                this.statusIcon.setVisibility(8);
                this.statusIcon.setImageBitmap(null);
                progressDrawable = R.drawable.browse_progress_light_green;
            }

            this.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.progressBar.getContext(), progressDrawable));
            if (progress != this.progressBar.getProgress()) {
                // The tagged key decides the start value: the same item animates from its shown
                // value, and a recycled holder showing a new key starts from 0.
                ValueAnimator animator = ValueAnimator.ofFloat(key.equals(this.progressBar.getTag(R.id.content_progress_key))
                        ? this.progressBar.getProgress() : 0, progress);
                animator.setDuration(300L);
                animator.addUpdateListener(new ProgressAnimatorListener(this, 1));
                if (!animator.isRunning()) {
                    animator.start();
                }
            }

            this.progressBar.setTag(R.id.progress_value_tag, Float.valueOf(progress));
            // These tags are read by the next bind of this holder, so they must be written on
            // every bind.
            this.progressBar.setTag(R.id.content_progress_key, key);
            // Both a positive count and a positive rating are needed; a rating of 4.5 from 0
            // ratings stays hidden.
            if (content.ratingCount > 0 && content.rating > 0f) {
                this.ratingCountView.setVisibility(0);
                this.ratingCountView.setText(String.format("(%d)", Integer.valueOf(content.ratingCount)));
                this.ratingBar.setVisibility(0);
                this.ratingBar.setRating(content.rating);
            }
            else {
                this.ratingCountView.setVisibility(8);
                this.ratingBar.setVisibility(8);
            }

            this.titleView.setText(content.title);
            // Unofficial flashcard decks show a play icon handled by ActionDispatchListener in
            // place of the level label.
            if ("Flashcard".equals(content.contentType) && !content.isOfficial) {
                this.levelView.setVisibility(8);
                this.countView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.playIcon.setVisibility(0);
                this.playIcon.setOnClickListener(new ActionDispatchListener(2, this, content));
            }
            else {
                this.levelView.setVisibility(0);
                // Difficulty must be between 1 and the length of typeLabels, or this lookup
                // throws.
                this.levelView.setText(RecentContentAdapter.this.typeLabels[content.difficulty - 1]);
                this.countView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_words_icon, 0, 0, 0);
                this.playIcon.setVisibility(4);
            }

            // The count is always formatted and the view's visibility is not changed here, so a
            // deck with 0 words shows a formatted zero.
            this.countView.setText(String.format(RecentContentAdapter.this.countFormat, Integer.valueOf(content.wordsCount)));
            // The card click listener is rebuilt each bind with the current item and the value 3.
            this.itemView.setOnClickListener(new CaptionItemClickHandler(this, content, 3));
        }
    }

}
