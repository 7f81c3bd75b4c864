/*
 * Backs a paged RecyclerView list of content rows. It picks one of four row layouts from the
 * item's view type and fills the standard row in ContentViewHolder.bind from the item's content
 * type, download status, learning progress and rating. init must run before any row is bound,
 * because bind reads the image URL builder, the type-name array and the word-count format that
 * init stores. Download updates come in through updateDownloadProgress, which finds the loaded
 * items with a matching content id and passes them, mapped with the new status, to a handler on
 * the main thread. Listener classes elsewhere in the package reach back into a row through the
 * holder's public views and its adapter field.
 */
package app.content2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.actions.MultiCaseHandler;
import app.content.ItemClickListener;
import app.contentlist.ListFragmentListener;
import app.header.BrowseView;
import app.header.BrowseViewHolder;
import app.learn.ClickDispatcher;
import app.learnmode2.QuestionActionListener;
import logging.Logger2;
import app.mapping.DownloadedFactory;
import app.menu.BuyButtonViewHolder;
import app.menu.ItemViewHolder;
import app.ui.dialogs.ViewClickDispatcher;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import display.ContentItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class ContentAdapter extends PagedListAdapter<ContentItem, RecyclerView.ViewHolder> {

    /**
     * When true, premium items show the lock icon, except while FluentUApplication.retryCount is
     * 1.
     */
    public boolean editable;
    /**
     * Receives the content clicks and menu requests forwarded by DownloadDialogListener and
     * ItemMenuClickListener.
     */
    public ListFragmentListener contentHost;
    /**
     * Format that bind fills with an item's word count; init sets it.
     */
    public String countFormat;
    /**
     * Passed to each BrowseViewHolder when a view type 2 row is created, so it must be set before
     * such rows appear.
     */
    public BrowseView actionHandler;
    public ImageUrlBuilder uriProvider;
    /**
     * Indexed by difficulty minus one in bind, so difficulty 1 reads the first entry.
     */
    public String typeNames[];

    /**
     * Two items count as the same row only when both id and content type match, so equal ids of
     * different types stay separate rows. Content equality then decides whether that row is
     * rebound.
     */
    public static DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((ContentItem) oldItem).getId() == ((ContentItem) newItem).getId() &&
                    ((ContentItem) oldItem).getContentType().equals(((ContentItem) newItem).getContentType());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((ContentItem) oldItem).equals(((ContentItem) newItem));
        }
    };

    public ContentAdapter() {
        super(diffCallback);
    }

    /**
     * Must be called before rows are bound, since it stores what bind reads for image URLs,
     * subtitle text and the word-count line.
     */
    public void init(Context ctx, ImageUrlBuilder uriProvider) {
        this.uriProvider = uriProvider;
        typeNames = ctx.getResources().getStringArray(R.array.content_type);
        countFormat = ctx.getString(R.string.words_format);
    }

    /**
     * loadedItems() runs at once on the calling thread. Only the iteration and filter move to the
     * io scheduler, while the ViewState mapping and the handler run on the main thread.
     */
    public void updateDownloadProgress(int status, long content_id) {
        Logger2.log("updateDownloaded content = " + content_id);
        Observable.fromIterable(loadedItems())
                .filter(new ContentIdPredicate(content_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ViewState(status))
                .subscribe(new MultiCaseHandler(this, 6));

    }

    /**
     * Copies the current paged snapshot and drops the null placeholders of unloaded positions. A
     * list must have been submitted first, since getCurrentList() returns null before that.
     */
    private List<ContentItem> loadedItems() {
        List<ContentItem> items = new ArrayList<>();
        for (ContentItem item : getCurrentList().snapshot()) {
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // getItem may return null for a placeholder that is not loaded yet; such a position uses
        // the standard content row, as in the default case of onCreateViewHolder.
        ContentItem item = getItem(position);
        return item != null ? item.getViewType() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder;

        // Types 7, 2 and 6 get the action, browse card and buy button layouts. Every other type,
        // including 0 for placeholders, gets the standard content row.
        switch (viewType) {
            case 7:
                View actionView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.action_layout, parent, false);
                itemViewHolder = new ActionViewHolder(actionView);
                break;
            case 2:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.browse_card, parent, false);
                itemViewHolder = new BrowseViewHolder(headerView, actionHandler);
                break;
            case 6:
                View buyView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.buy_button, parent, false);
                itemViewHolder = new BuyButtonViewHolder(buyView);
                break;
            default:
                View viewDefault = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.browse_item, parent, false);
                itemViewHolder = new ContentViewHolder(viewDefault);
                break;
        }
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A null placeholder skips bind, so a recycled holder keeps what its previous item set
        // until the item loads.
        ContentItem item = getItem(position);
        if (item != null) {
            itemViewHolder.bind(item);
        }
    }

    public final class ContentViewHolder extends ItemViewHolder {

        /**
         * Start value of the progress animation when the bar last showed a different item.
         */
        public static final int INITIAL_STATE = 0;

        // enclosing adapter, reached by the listeners declared outside this class
        public final ContentAdapter adapter = ContentAdapter.this;

        public SimpleDraweeView thumbnail;
        public ImageView lockIcon;
        public ImageView checkIcon;
        public ImageView downloadIcon;
        public ImageView menuIcon;

        public TextView titleText;
        public TextView subtitleText;
        public TextView detailText;

        public ImageView statusIcon;
        public TextView ratingCountText;
        public TextView countText;

        public RatingBar ratingBar;
        public FrameLayout overlayLayout;
        public ProgressBar downloadProgress;
        public ShimmerFrameLayout shimmerLayout;
        public CircularProgressIndicator downloadIndicator;
        public View divider;

        public ContentViewHolder(@NonNull View itemView) {

            super(itemView);
            titleText = itemView.findViewById(R.id.text_content);
            subtitleText = itemView.findViewById(R.id.text_type);
            detailText = itemView.findViewById(R.id.text_detail);
            downloadProgress = itemView.findViewById(R.id.download_progress);
            shimmerLayout = itemView.findViewById(R.id.shimmerContainer);
            thumbnail = itemView.findViewById(R.id.icon_image);
            lockIcon = itemView.findViewById(R.id.icon_lock);
            checkIcon = itemView.findViewById(R.id.icon_check);
            countText = itemView.findViewById(R.id.text_progress);
            statusIcon = itemView.findViewById(R.id.status_icon);
            ratingCountText = itemView.findViewById(R.id.text_rating);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            downloadIcon = itemView.findViewById(R.id.download_icon);
            downloadIndicator = itemView.findViewById(R.id.download_indicator);
            overlayLayout = itemView.findViewById(R.id.download_layout);
            menuIcon = itemView.findViewById(R.id.menu);
            divider = itemView.findViewById(R.id.divider);
        }

        /**
         * Rebinds the row's views, setting visibility explicitly in each branch because holders
         * are recycled. A content type other than Audio, Video or Flashcard leaves the thumbnail,
         * detail text and title icon as the previous item left them. The item must be an
         * app.content2.ContentItem, or the cast throws ClassCastException.
         */
        @Override
        public final void bind(ContentItem item) {

            app.content2.ContentItem item2 = (app.content2.ContentItem) item;

            long itemId = item2.primaryKey;
            int itemStatus = item2.downloadStatus;
            String contentType = item2.contentType;
            float rating = item2.rating;
            int ratingCount = item2.ratingCount;
            String mDuration = item2.duration;
            // Stops a fade that an earlier completed-download bind started, and restores full
            // opacity, so a recycled row does not inherit a half-faded or hidden icon.
            downloadIcon.animate().cancel();
            downloadIcon.setAlpha(1f);

            // A null content type would throw NullPointerException in this string switch.
            switch (contentType) {
                case ("Audio"):
                    detailText.setVisibility(View.VISIBLE);
                    // Audio and Video thumbnails use the "content" image kind, and flashcards use
                    // the "deck" kind.
                    thumbnail.setImageURI(uriProvider.buildImageUrl(itemId, "content"));
                    detailText.setText(mDuration);
                    titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.audio_icon, 0, 0, 0);
                    downloadIcon.setVisibility(View.VISIBLE);

                    break;

                case ("Video"):
                    detailText.setVisibility(View.VISIBLE);
                    thumbnail.setImageURI(uriProvider.buildImageUrl(itemId, "content"));
                    detailText.setText(mDuration);
                    titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_icon, 0, 0, 0);
                    downloadIcon.setVisibility(View.GONE);
                    break;

                case ("Flashcard"):
                    thumbnail.setImageURI(uriProvider.buildImageUrl(itemId, "deck"));
                    detailText.setVisibility(View.GONE);
                    titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flashcard_icon, 0, 0, 0);
                    downloadIcon.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // While retryCount is 1 the lock never shows and the check mark marks items without a
            // best match. Otherwise the check mark is hidden and the lock marks premium items, but
            // only in editable lists.
            if (FluentUApplication.retryCount == 1) {
                if (item2.hasBestMatch) {
                    lockIcon.setVisibility(View.GONE);
                    checkIcon.setVisibility(View.GONE);
                } else {
                    lockIcon.setVisibility(View.GONE);
                    checkIcon.setVisibility(View.VISIBLE);
                }
            } else {
                checkIcon.setVisibility(View.GONE);
                if (item2.isPremium && editable)
                    lockIcon.setVisibility(View.VISIBLE);
                else
                    lockIcon.setVisibility(View.GONE);
            }

            // Until progress for the user's language is loaded, a shimmer stands in for the bar.
            // INVISIBLE keeps the bar's space in the layout.
            if (!AppPreferences.getInstance().isProgressLoaded(AppPreferences.getInstance().getUserLang())) {
                downloadProgress.setVisibility(View.INVISIBLE);
                shimmerLayout.startShimmer();
                shimmerLayout.setVisibility(View.VISIBLE);
            } else {
                downloadProgress.setVisibility(View.VISIBLE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.INVISIBLE);
            }

            // Status 0 shows the download button, and the downloading status shows a clear icon
            // with the progress indicator.
            if (itemStatus == 0) {
                overlayLayout.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.VISIBLE);
                downloadIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.download_icon, null));
                downloadIndicator.setVisibility(View.GONE);

            } else if (itemStatus == DownloadedFactory.STATUS_DOWNLOADING) {
                overlayLayout.setVisibility(View.VISIBLE);
                downloadIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.abc_ic_clear_material, null));
                downloadIndicator.setVisibility(View.VISIBLE);

            } else if (itemStatus == DownloadedFactory.STATUS_COMPLETE) {
                // True when the indicator is still visible from this holder's earlier bind in the
                // downloading state. That is how the finish is detected, so the done animation
                // plays once.
                boolean hidden = downloadIndicator.getVisibility() != View.GONE;

                Logger2.log("Prevous status by tag " + ((Integer) downloadIcon.getTag(R.id.download_status)));
                downloadIndicator.setVisibility(View.GONE);
                if (hidden) {
                    downloadIcon.setVisibility(View.VISIBLE);
                    // Clears the foreground image so the animated background shows. After a 750 ms
                    // delay the icon fades out over 200 ms, and IconHideAnimatorListener then
                    // hides it.
                    downloadIcon.setImageResource(0);
                    downloadIcon.setBackgroundResource(R.drawable.done_anim);
                    ((AnimationDrawable) downloadIcon.getBackground()).start();
                    downloadIcon.animate().setStartDelay(750).alpha(0).setDuration(200).setListener(new IconHideAnimatorListener(this));
                } else {
                    Logger2.log("hide dowload");
                    // The indicator was set to GONE just above, so this hides the icon and the
                    // overlay.
                    if (downloadIndicator.getVisibility() != View.VISIBLE) {
                        downloadIcon.setVisibility(View.GONE);
                        overlayLayout.setVisibility(View.INVISIBLE);
                    }
                }

            } else {
                Logger2.log("browseContentModel.isDownloaded() == ContentMapper.INSTANCE.getSTATUS_DISABLED()");
                downloadIndicator.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.INVISIBLE);
            }

            // Runs after the download block, so a seen item's overlay is hidden whatever the
            // status set.
            menuIcon.setVisibility(item2.isSeen ? View.VISIBLE : View.GONE);
            if (item2.isSeen) {
                overlayLayout.setVisibility(View.GONE);
                menuIcon.setOnClickListener(new ClickDispatcher(1, this, item2));
            }

            Logger2.log("Set tag  " + item2.downloadStatus);
            // Records the status on the icon, and the next bind of this holder logs it as the
            // previous status.
            downloadIcon.setTag(R.id.download_status, itemStatus);


            float progress = 0;
            // Boxed as Long so equals matches the Long stored under the download_id tag.
            final Long item_id = itemId;

            float learned = item2.learned;
            float strength = item2.strength;

            // Example: learned 60 shows 60 with the plain bar and no status icon. Learned 100 with
            // strength 40 shows 40 with the half bar and the practice icon. Learned and strength
            // both at 100 show the full bar and the trophy.
            if (learned < 100)
                progress = learned;
            else
                progress = strength;

            int progressDrawable = R.drawable.progress_bar_horizontal;

            if (learned == 100) {

                if (strength == 100) {
                    progressDrawable = R.drawable.progress_bar_full;
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(statusIcon.getContext(), R.drawable.trophy));
                } else {
                    progressDrawable = R.drawable.progress_bar_half;
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(statusIcon.getContext(), R.drawable.practice));
                }
            } else {
                statusIcon.setVisibility(View.GONE);
                statusIcon.setImageBitmap(null);
            }
            downloadProgress.setProgressDrawable(ContextCompat.getDrawable(downloadProgress.getContext(), progressDrawable));
            // Compares the float target with the bar's int value, so a target of 42.5 against a
            // shown 42 still animates.
            if (progress != downloadProgress.getProgress()) {
                // continue from the shown progress only if the bar still belongs to this item
                ValueAnimator anim = ValueAnimator.ofFloat(item_id.equals(downloadProgress.getTag(R.id.download_id))
                        ? downloadProgress.getProgress() : INITIAL_STATE, progress);
                anim.setDuration(300);
                anim.addUpdateListener(new ProgressAnimatorListener(this));
                if (!anim.isRunning())
                    anim.start();
            }

            // The id tag lets the next bind tell whether the bar still shows this item.
            downloadProgress.setTag(R.id.progress_value, progress);
            downloadProgress.setTag(R.id.download_id, item_id);


            // Both values must be positive. A count of 12 shows "(12)" next to the stars.
            if (ratingCount > 0 && rating > 0) {
                ratingCountText.setVisibility(View.VISIBLE);
                ratingCountText.setText(String.format("(%d)", ratingCount));
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(rating);
            } else {
                ratingCountText.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
            }

            final String title = item2.title;
            final String content = String.format(countFormat, item2.wordsCount);
            // difficulty must lie between 1 and typeNames.length, or the lookup throws
            // ArrayIndexOutOfBoundsException.
            final String typeName = typeNames[(item2.difficulty - 1)];

            titleText.setText(title);
            subtitleText.setText(typeName);
            countText.setText(content);
            // Zero words hides the count line even though its text was set.
            if (item2.wordsCount > 0)
                countText.setVisibility(View.VISIBLE);
            else
                countText.setVisibility(View.GONE);

            // Listeners are created on every bind, so each one carries the item this holder
            // currently shows.
            itemView.setOnClickListener(new ItemClickListener(3, this, item2));
            overlayLayout.setOnClickListener(new QuestionActionListener(2, this, item2));
        }
    }

    /**
     * Row for view type 7. It ignores the item and only wires a click on its action layout to
     * ViewClickDispatcher with this holder.
     */
    public final class ActionViewHolder extends ItemViewHolder {

        public LinearLayout actionLayout;
        public final ContentAdapter adapter = ContentAdapter.this;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            actionLayout = itemView.findViewById(R.id.layout_action);
        }

        @Override
        public final void bind(ContentItem contentItem) {
            actionLayout.setOnClickListener(new ViewClickDispatcher(this, 5));
        }
    }
}
