/*
 * Renders a paged list of browse items in a RecyclerView, choosing a holder layout from each
 * item's view type and letting DiffUtil match items by id and content type. Content cards are
 * drawn by PagedViewHolder.bind, which resets the recycled views, picks an image and icon by
 * content type, shows lock or bookmark badges, animates a progress bar and shows the item's
 * download state on a thumbnail icon. The public listener, format, label and URL fields are read
 * while binding, so they need to be set before the first item is bound. Thumbnail taps go through
 * PlayClickListener to onDownloadClick, and popup menu taps come back through onPopupItemClick;
 * both hand the item to actionListener.
 */
package app.browse2;

import android.view.LayoutInflater;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.content2.ContentItem;
import app.mapping.DownloadedFactory;
import app.menu.BuyButtonViewHolder;
import app.menu.ItemViewHolder;
import app.menu.VocabCaptionViewHolder;
import app.menu.VocabSetViewHolder;
import app.streak.ProgressAnimationListener;
import app.courses.CoursesActionListener;
import app.contentlist.ListFragmentListener;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.learnmode2.ItemActionListener;
import app.browse.view.MultiTypeClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvenor.fluentu.FluentUApplication;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.core.content.ContextCompat;

import app.rating.BrowseView;
import feedback.FeedbackViewHolder;

import logging.Logger;

import androidx.paging.PagedListAdapter;
import com.galvenor.fluentu.R;

public final class DeckPagingAdapter extends PagedListAdapter {
    /**
     * Receives download requests from onDownloadClick and content-menu requests from
     * onPopupItemClick; it must be set before either can run.
     */
    public ListFragmentListener actionListener;
    /**
     * Handed to every vocab caption and vocab set holder that onCreateViewHolder creates.
     */
    public CoursesActionListener menuListener;
    /**
     * Format string taking one integer, the word count; bind reads it only when wordsCount is
     * above zero.
     */
    public String countFormat;
    /**
     * Shared by all instances and passed to PagedListAdapter, which uses it to decide which rows
     * changed between page lists.
     */
    public static DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Content equality is delegated to the item's equals, so any field it compares
            // triggers a rebind of that row.
            return ((display.ContentItem) oldItem).equals((display.ContentItem) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            display.ContentItem oldContent = (display.ContentItem) oldItem;
            display.ContentItem newContent = (display.ContentItem) newItem;
            // Both the id and the content type must match: an audio item and a flashcard deck that
            // share id 7 count as different items.
            return oldContent.getId() == newContent.getId() && oldContent.getContentType().equals(newContent.getContentType());
        }
    };
    /**
     * Only used to build FeedbackViewHolder for view type 2.
     */
    public BrowseView itemPresenter;
    /**
     * Consulted only when FluentUApplication.retryCount is not 1, and even then the lock shows
     * only for premium items.
     */
    public boolean showLockIcon;
    /**
     * Indexed by difficulty minus one, so item difficulties must run from 1 up to the array
     * length.
     */
    public String[] typeLabels;
    /**
     * Builds image URIs from an item's primary key and either "content" or "deck".
     */
    public ImageUrlBuilder uriProvider;

    public DeckPagingAdapter() {
        super(diffCallback);
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's own view type drives the switch in onCreateViewHolder.
        return ((display.ContentItem) this.getItem(position)).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind((display.ContentItem) this.getItem(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1, 2, 3 and 6 get their own layouts; every other value falls through to a content
        // card.
        switch (viewType) {
            case 1: {
                return new VocabCaptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vocab_caption, parent, false), this.menuListener);
            }
            case 2: {
                return new FeedbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false), this.itemPresenter);
            }
            case 3: {
                return new VocabSetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vocab_set, parent, false), this.menuListener);
            }
            case 6: {
                return new BuyButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_button, parent, false));
            }
            default: {
                return new PagedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_card, parent, false));
            }
        }
    }

    /**
     * Content card holder: views are looked up once in the constructor and refreshed on every
     * bind, since RecyclerView reuses a holder for different items.
     */
    public final class PagedViewHolder extends ItemViewHolder {
        public static final int defaultValue = 0;
        public ImageView bookmarkIcon;
        public View clickArea;
        public CircularProgressIndicator circularProgress;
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
        public ImageView thumbIcon;
        public TextView titleView;

        public PagedViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.titleView3);
            this.levelView = view.findViewById(R.id.tvLevel);
            this.subtitleView = view.findViewById(R.id.tvPreview);
            this.progressBar = view.findViewById(R.id.pbProgress);
            this.shimmerView = view.findViewById(R.id.shimmerView);
            this.imageView = view.findViewById(R.id.ivPreview);
            // bookmarkIcon is bound to the ivLock view and lockIcon to ivPremium; bind drives them
            // under these field names.
            this.bookmarkIcon = view.findViewById(R.id.ivLock);
            this.lockIcon = view.findViewById(R.id.ivPremium);
            this.countView = view.findViewById(R.id.tvDescription);
            this.statusIcon = view.findViewById(R.id.statusIcon);
            this.playIcon = view.findViewById(R.id.playIcon);
            this.clickArea = view.findViewById(R.id.clickArea);
            this.ratingCountView = view.findViewById(R.id.tvRatingCount);
            this.ratingBar = view.findViewById(R.id.rbRating);
            this.thumbIcon = view.findViewById(R.id.thumbIcon);
            this.circularProgress = view.findViewById(R.id.pIDownload);
        }

        /**
         * Shows the in-progress icon and spinner at once, without waiting for the item's status to
         * change. It then passes the item to actionListener.onDownloadRequested.
         */
        void onDownloadClick(ContentItem item) {
            this.thumbIcon.setImageDrawable(this.itemView.getResources().getDrawable(R.drawable.ic_twotone_cloud_download_24, null));
            // Showing the spinner here also matters later: when bind then sees STATUS_COMPLETE
            // with the spinner still visible, it plays the completion animation.
            this.circularProgress.setVisibility(0);
            DeckPagingAdapter.this.actionListener.onDownloadRequested(item);
        }

        void onPopupItemClick(PopupWindow popup, ContentItem item) {
            popup.dismiss();
            // -1 is RecyclerView.NO_POSITION; the popup is dismissed first, and the listener is
            // called only while this holder is still tied to an adapter position, so a removed
            // card triggers nothing.
            if (this.getAdapterPosition() != -1) {
                DeckPagingAdapter.this.actionListener.onContentMenu(item);
            }
        }

        @Override
        public final void bind(display.ContentItem item) {
            ContentItem content = (ContentItem) item;
            long primaryKey = content.primaryKey;
            String contentType = content.contentType;
            String duration = content.duration;
            // A completion fade from the previous item may still be queued on this recycled
            // holder; cancelling it and restoring full alpha keeps the new item's thumbnail from
            // fading out.
            this.thumbIcon.animate().cancel();
            this.thumbIcon.setAlpha(1f);
            // Audio and Video show the duration and the "content" image; Flashcard uses the "deck"
            // image and hides the subtitle. Any other type leaves these three views as the last
            // bind set them.
            switch (contentType) {
                case "Audio": {
                    this.subtitleView.setVisibility(0);
                    this.imageView.setImageURI(DeckPagingAdapter.this.uriProvider.buildImageUrl(primaryKey, "content"));
                    this.subtitleView.setText(duration);
                    this.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_listen, 0, 0, 0);
                    break;
                }
                case "Video": {
                    this.subtitleView.setVisibility(0);
                    this.imageView.setImageURI(DeckPagingAdapter.this.uriProvider.buildImageUrl(primaryKey, "content"));
                    this.subtitleView.setText(duration);
                    this.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
                    break;
                }
                case "Flashcard": {
                    this.imageView.setImageURI(DeckPagingAdapter.this.uriProvider.buildImageUrl(primaryKey, "deck"));
                    this.subtitleView.setVisibility(8);
                    this.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flashcard, 0, 0, 0);
                    break;
                }
                default: {
                    break;
                }
            }

            // When retryCount is 1 the bookmark badge is used instead of the lock: it shows only
            // for items without a best match. Otherwise the bookmark is hidden and the lock shows
            // for premium items when showLockIcon is set.
            if (FluentUApplication.retryCount == 1) {
                this.bookmarkIcon.setVisibility(content.hasBestMatch ? 8 : 0);
                this.lockIcon.setVisibility(8);
            }
            else {
                this.bookmarkIcon.setVisibility(8);
                if (content.isPremium && DeckPagingAdapter.this.showLockIcon) {
                    this.lockIcon.setVisibility(0);
                }
                else {
                    this.lockIcon.setVisibility(8);
                }
            }

            // Until progress for the user's language is loaded, the bar is INVISIBLE, keeping its
            // space, and a shimmer placeholder runs; once it is loaded the shimmer stops and
            // hides.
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
            // Progress follows learned until it reaches 100, then switches to strength. Example:
            // learned 40 and strength 90 give 40 on a light-green bar with no status icon; learned
            // 100 and strength 70 give 70 on orange with the in-progress icon; both at 100 give
            // 100 on dark green with the done icon.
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
                // Clearing the image as well as hiding it drops any drawable left over from the
                // holder's previous item.
                this.statusIcon.setImageBitmap(null);
                progressDrawable = R.drawable.browse_progress_light_green;
            }

            this.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.progressBar.getContext(), progressDrawable));
            // getProgress returns an int, so a fractional progress such as 42.5 never equals it
            // and always starts an animation.
            if (progress != this.progressBar.getProgress()) {
                // The animation starts from the bar's current value only when the bar was last
                // bound to this same key; a holder reused for another item starts from 0. Example:
                // a bar at 30 for key 5 rebound at 60 runs from 30 to 60 over 300 ms, but given
                // key 9 it runs from 0 to 60.
                ValueAnimator animator = ValueAnimator.ofFloat(key.equals(this.progressBar.getTag(R.id.content_progress_key))
                        ? this.progressBar.getProgress() : 0, progress);
                animator.setDuration(300L);
                animator.addUpdateListener(new ProgressAnimationListener(this, 2));
                if (!animator.isRunning()) {
                    animator.start();
                }
            }

            this.progressBar.setTag(R.id.progress_value_tag, Float.valueOf(progress));
            // Storing the key after the comparison above is what lets the next bind tell a rebind
            // of the same item from a reuse.
            this.progressBar.setTag(R.id.content_progress_key, key);
            // Rating views appear only when there is at least one rating and a positive score; a
            // count of 12 is shown as "(12)".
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
            // Unofficial flashcard decks get no level label and a visible play icon wired through
            // MultiTypeClickListener; all other items show the level and the words icon, and the
            // play icon goes INVISIBLE.
            if ("Flashcard".equals(content.contentType) && !content.isOfficial) {
                this.levelView.setVisibility(8);
                this.countView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.playIcon.setVisibility(0);
                this.playIcon.setOnClickListener(new MultiTypeClickListener(2, this, content));
            }
            else {
                this.levelView.setVisibility(0);
                // Difficulty 1 maps to typeLabels[0]; a difficulty of 0, or one above the array
                // length, throws ArrayIndexOutOfBoundsException.
                this.levelView.setText(DeckPagingAdapter.this.typeLabels[content.difficulty - 1]);
                this.countView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_words_icon, 0, 0, 0);
                this.playIcon.setVisibility(4);
            }

            int status = content.downloadStatus;
            // Status 0 shows the download thumbnail with no spinner; tapping it reaches
            // onDownloadClick through PlayClickListener.
            if (status == 0) {
                this.thumbIcon.setVisibility(0);
                this.thumbIcon.setImageDrawable(this.itemView.getResources().getDrawable(R.drawable.ic_download_thumb, null));
                this.circularProgress.setVisibility(8);
            }
            else {
                int currentStatus = content.downloadStatus;
                // While downloading, the cloud icon and spinner stay up, matching what
                // onDownloadClick showed at tap time.
                if (currentStatus == DownloadedFactory.STATUS_DOWNLOADING) {
                    this.thumbIcon.setVisibility(0);
                    this.thumbIcon.setImageDrawable(this.itemView.getResources().getDrawable(R.drawable.ic_twotone_cloud_download_24, null));
                    this.circularProgress.setVisibility(0);
                }
                else if (currentStatus == DownloadedFactory.STATUS_COMPLETE) {
                    // The completion animation only runs when the progress indicator was still showing.
                    boolean wasDownloading = this.circularProgress.getVisibility() != 8;
                    Logger.debug("Prevous status by tag " + (Integer) this.thumbIcon.getTag(R.id.download_status_tag));
                    // The spinner's visibility must be read before this line hides it, since it is
                    // the only record that the card was showing a download.
                    this.circularProgress.setVisibility(8);
                    if (wasDownloading) {
                        Logger.debug("Animate getSTATUS_DOWNLOADED");
                        this.thumbIcon.setImageResource(0);
                        this.thumbIcon.setBackgroundResource(R.drawable.animate_dowload);
                        ((AnimationDrawable) this.thumbIcon.getBackground()).start();
                        // The frame animation plays first; after 750 ms the icon fades over 200
                        // ms, and HideOnAnimationEndListener then sets it GONE.
                        this.thumbIcon.animate().setStartDelay(750L).alpha(0f).setDuration(200L).setListener(new HideOnAnimationEndListener(this));
                    }
                    else {
                        // A card bound straight into the complete state, with no spinner showing,
                        // hides the thumbnail without animating.
                        this.thumbIcon.setVisibility(8);
                    }
                }
                else {
                    // Any other download status hides both the thumbnail and the spinner.
                    this.circularProgress.setVisibility(8);
                    this.thumbIcon.setVisibility(8);
                }
            }

            int wordsCount = content.wordsCount;
            // A count of zero or less hides the view instead of showing a formatted zero.
            if (wordsCount > 0) {
                this.countView.setText(String.format(DeckPagingAdapter.this.countFormat, Integer.valueOf(wordsCount)));
                this.countView.setVisibility(0);
            }
            else {
                this.countView.setVisibility(8);
            }

            // Both click listeners are replaced on each bind, so they always carry the item
            // currently shown.
            this.itemView.setOnClickListener(new ItemActionListener(2, this, content));
            this.thumbIcon.setOnClickListener(new PlayClickListener(this, content));
        }
    }
}
