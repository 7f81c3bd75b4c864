/*
 * Feeds a paged RecyclerView of browse items. It picks one of four row layouts from each item's
 * list type and binds content rows with preview, lock and premium badges, learned progress,
 * ratings and download state. Callers must call init before any row is bound, because binding
 * reads the level names, word-count format and shared settings that init loads. Holders are reused
 * across rows, so binding cancels leftover animations and reads view state left by the previous
 * bind, such as tags and spinner visibility. Clicks go to the item listener held in the adapter.
 * Download status changes come back through updateDownloadedStatus, which updates the matching
 * model and redraws its row on the main thread.
 */
package com.galvenor.fluentu.ui.main_flow.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.mapping.ContentMapper;
import com.galvenor.fluentu.ui.custom.listeners.OnItemClickListener;
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder;
import com.galvenor.fluentu.ui.main_flow.BuySubscriptionViewHolder;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.ui.main_flow.rating.OnRatingClickListener;
import com.galvenor.fluentu.ui.main_flow.rating.RatingViewHolder;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class BrowsePagedListAdapter extends PagedListAdapter<ListItem, BaseViewHolder> {

    /**
     * Two items count as the same row only when both the numeric id and the content type match, so
     * a video and a flashcard that share id 42 stay separate rows. Whether a matching row is
     * redrawn then depends on ListItem.equals.
     */
    private static DiffUtil.ItemCallback<ListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ListItem>()  {
        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            return oldItem.getId() == newItem.getId() && oldItem.getContentType().equals(newItem.getContentType());
        }

        @Override
        public boolean areContentsTheSame(ListItem oldContent, ListItem newContent) {
            return oldContent.equals(newContent);
        }
    };

    private OnItemClickListener onItemClickListener;
    private OnRatingClickListener ratingClickListener;
    /**
     * Read at bind time for the progress-sync flag and on download taps for the per-type info
     * flag. This field and the next three stay null until init runs.
     */
    SharedHelper sharedHelper;
    private ImageUrlBuilder contentUrlBuilder;
    private String[] levelsArray;
    private String formattedNewWordsText;
    /**
     * The premium badge shows only when this is true; changing it does not redraw rows that are
     * already bound.
     */
    private boolean freePlan;

    public BrowsePagedListAdapter(){
        super(DIFF_CALLBACK);
    }

    /**
     * Must run before any row is bound: applyData indexes levelsArray, formats
     * formattedNewWordsText and queries sharedHelper, and all of these are null until here.
     */
    public void init(Context context, ImageUrlBuilder contentUrlBuilder, SharedHelper sharedHelper) {
        this.contentUrlBuilder = contentUrlBuilder;
        this.sharedHelper = sharedHelper;
        levelsArray = context.getResources().getStringArray(R.array.levels_array);
        formattedNewWordsText = context.getString(R.string.formatted_new_words);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void removeRatingListener() {
        ratingClickListener = null;
    }

    /**
     * The listener is handed to each rating holder when that holder is created, so replacing or
     * removing it later does not reach rating rows that already exist.
     */
    public void setOnRatingClickListener(OnRatingClickListener onRatingClickListener) {
        ratingClickListener = onRatingClickListener;
    }

    public void removeOnItemClickListener() {
        onItemClickListener = null;
    }

    /**
     * The view type is the item's own list type, which onCreateViewHolder then maps to a layout.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getListItemType();
    }

    public void setUserInfo(boolean freePlan) {
        this.freePlan = freePlan;
    }

    /**
     * Types 2, 6 and 7 get the review, subscription and play-playlist layouts. Every other value
     * falls to the content row ViewHolder, which casts its data to BrowseContentModel.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v ;
        switch (viewType){
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_popup, parent, false);
                return new RatingViewHolder(v, ratingClickListener, sharedHelper);
            case 6:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_subscription, parent, false);
                return new BuySubscriptionViewHolder(v);
            case 7:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_playlist, parent, false);
                return new PlayPlaylistViewHolder(v);
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_rating, parent, false);
                return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ListItem data = getItem(position);
        // getItem returns null for a placeholder that has not loaded yet; the holder then keeps
        // showing whatever it was last bound with.
        if (data != null) {
            holder.bindType(data, position);
        }
    }

    /**
     * Every item in the current snapshot with this id is updated, whatever its content type.
     * Filtering runs on the io scheduler, while the model change and notifyItemChanged run on the
     * main thread, where adapter calls belong. Each match must be a BrowseContentModel, or the
     * cast fails.
     */
    public void updateDownloadedStatus(long contentId, int downloadedStatus) {
        Timber.d("updateDownloaded content = " + contentId);
        Observable.fromIterable(getCurrentList().snapshot())
                .filter(listItem -> listItem.getId() == contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(item -> ((BrowseContentModel) item).setDownloaded(downloadedStatus))
                .subscribe(listItem -> {
                    // The position is looked up in the live list, not in the snapshot, once the
                    // item reaches the main thread.
                    int position = getCurrentList().indexOf(listItem) ;
                    Timber.d("updateDownloaded notifyItemChanged pos= " + position);
                    notifyItemChanged(position);
                });

    }

    /**
     * Only wires the play button; the listener is read from the adapter at click time.
     */
    protected class PlayPlaylistViewHolder extends BaseViewHolder {
        LinearLayout playLayout;

        public PlayPlaylistViewHolder(View itemView) {
            super(itemView);
            playLayout = itemView.findViewById(R.id.bPlay);
        }

        @Override
        public void bindType(ListItem data, int position) {
            playLayout.setOnClickListener(v -> onItemClickListener.onPlaylist());
        }
    }

    /**
     * Content row. Its view references are looked up once in the constructor and reused each time
     * the holder is rebound to another item.
     */
    protected class ViewHolder extends BaseViewHolder {

        TextView tvName;
        TextView tvLevel;
        TextView tvRatingCount;
        RatingBar rbRating;
        TextView tvPreview ;
        ProgressBar pbProgress ;
        ShimmerFrameLayout sFProgressLoading;
        SimpleDraweeView ivPreview ;
        ImageView ivPremium;
        ImageView ivLock;
        TextView tvDescription ;
        ImageView ivContentLearned;
        ImageView ivDownload;
        CircularProgressIndicator progressIndicator;
        FrameLayout flDownload;
        ImageView ivEdit;
        View vSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvLevel = itemView.findViewById(R.id.tvLevel);
            tvPreview = itemView.findViewById(R.id.tvPreview);
            pbProgress = itemView.findViewById(R.id.pbProgress);
            sFProgressLoading = itemView.findViewById(R.id.sFProgressLoading);
            ivPreview = itemView.findViewById(R.id.ivPreview);
            ivPremium = itemView.findViewById(R.id.ivPremium);
            ivLock = itemView.findViewById(R.id.ivLock);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            ivContentLearned = itemView.findViewById(R.id.ivContentLearned);
            tvRatingCount = itemView.findViewById(R.id.tvRatingCount);
            rbRating = itemView.findViewById(R.id.rbRating);
            ivDownload = itemView.findViewById(R.id.ivDownload);
            progressIndicator = itemView.findViewById(R.id.pIDownload);
            flDownload = itemView.findViewById(R.id.flDownload);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            vSpace = itemView.findViewById(R.id.vSpace);
        }

        @Override
        public void bindType(ListItem data, int position) {
            applyData((BrowseContentModel) data, position);
        }

        void applyData(final BrowseContentModel content, final int position){
            long id = content.getId();
            final String contentType = content.getContentType();
            String duration = content.getDuration();
            // Stops any fade still running from a previous bind before the icon is reused.
            ivDownload.animate().cancel();
            ivDownload.setAlpha(1f);
            // Sets the preview image, duration and type icon. The download-icon visibility it sets
            // is only a default, and the status block below may override it.
            setContentTypeInfo(contentType, id, duration);

            // user state 1: only popular content is unlocked
            if (FluentUApplication.userState == 1) {
                if (content.isPopularContent()){
                    ivPremium.setVisibility(View.GONE);
                    ivLock.setVisibility(View.GONE);
                } else {
                    ivPremium.setVisibility(View.GONE);
                    ivLock.setVisibility(View.VISIBLE);
                }
            } else {
                ivLock.setVisibility(View.GONE);
                if (content.isPremium() && freePlan){
                    ivPremium.setVisibility(View.VISIBLE);
                } else {
                    ivPremium.setVisibility(View.GONE);
                }
            }

            // Until progress has been synced once for the current language, the bar is hidden
            // behind a shimmer placeholder. INVISIBLE keeps the bar's space in the layout.
            boolean isProgressPreviouslySynced = sharedHelper.getProgressPreviosSynced(sharedHelper.getUserLanguage());
            if (!isProgressPreviouslySynced) {
                pbProgress.setVisibility(View.INVISIBLE);
                sFProgressLoading.startShimmer();
                sFProgressLoading.setVisibility(View.VISIBLE);
            } else {
                pbProgress.setVisibility(View.VISIBLE);
                sFProgressLoading.stopShimmer();
                sFProgressLoading.setVisibility(View.INVISIBLE);
            }
            // There are four status cases: none shows the download icon, progress shows the cloud
            // icon with the spinner, downloaded hides both, and any other value also hides both.
            if (content.isDownloaded() == ContentMapper.INSTANCE.getSTATUS_NONE()){
                flDownload.setVisibility(View.VISIBLE);
                ivDownload.setVisibility(View.VISIBLE);
                ivDownload.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_download, null));
                progressIndicator.setVisibility(View.GONE);
            } else if (content.isDownloaded() == ContentMapper.INSTANCE.getSTATUS_PROGRESS()){
                flDownload.setVisibility(View.VISIBLE);
                ivDownload.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_twotone_cloud_download_24, null));
                progressIndicator.setVisibility(View.VISIBLE);
            } else if (content.isDownloaded() == ContentMapper.INSTANCE.getSTATUS_DOWNLOADED()){
                // The spinner's visibility is what this view's previous bind left, so the
                // completion animation plays only when this view was showing the in-progress look
                // just before.
                boolean isPreviousInProgress = progressIndicator.getVisibility() != View.GONE;
                Timber.d("Prevous status by tag " + (Integer) ivDownload.getTag(R.id.downl_value));
                progressIndicator.setVisibility(View.GONE);
                if (isPreviousInProgress){
                    ivDownload.setVisibility(View.VISIBLE);
                    ivDownload.setImageResource(0);
                    ivDownload.setBackgroundResource(R.drawable.animate_dowload);
                    AnimationDrawable frameAnimation = (AnimationDrawable) ivDownload.getBackground();
                    // The frame animation runs on the background. After 750 ms the icon fades over
                    // 200 ms and is hidden when the fade ends, so roughly a second after
                    // completion the download area is empty.
                    frameAnimation.start();
                    // The fade leaves alpha at 0; applyData resets it when the holder is bound
                    // again.
                    ivDownload.animate().setStartDelay(750).alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ivDownload.setVisibility(View.GONE);
                        }
                    });
                } else {
                    Timber.d("hide dowload");
                    if (progressIndicator.getVisibility() != View.VISIBLE) {
                        ivDownload.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE keeps the space the download area takes in
                        // the layout.
                        flDownload.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                Timber.d("browseContentModel.isDownloaded() == ContentMapper.INSTANCE.getSTATUS_DISABLED()");
                progressIndicator.setVisibility(View.GONE);
                ivDownload.setVisibility(View.GONE);
                flDownload.setVisibility(View.INVISIBLE);
            }

            ivEdit.setVisibility(content.isEditAvailable() ? View.VISIBLE : View.GONE);
            // Editable items hide the download area entirely, overriding the status set above. The
            // edit listener is attached only in this branch; non-editable rows hide the button
            // instead.
            if (content.isEditAvailable()) {
                flDownload.setVisibility(View.GONE);
                ivEdit.setOnClickListener( view -> showPopup(content));
            }

            Timber.d("Set tag  " + content.isDownloaded());
            // Stored so that the next bind of this view can log the status it showed before.
            ivDownload.setTag(R.id.downl_value, content.isDownloaded());

            setProgress(content, id);

            // Ratings appear only when both the count and the score are positive; a count of 12
            // shows as "(12)".
            if (content.getRatingCount() > 0 && content.getRating() > 0) {
                tvRatingCount.setVisibility(View.VISIBLE);
                tvRatingCount.setText(String.format("(%d)", content.getRatingCount()));
                rbRating.setVisibility(View.VISIBLE);
                rbRating.setRating(content.getRating());
            } else {
                tvRatingCount.setVisibility(View.GONE);
                rbRating.setVisibility(View.GONE);
            }


            String title = content.getTitle();
            String countText = String.format(formattedNewWordsText, content.getWordsCount());
            // Difficulty is 1-based: difficulty 1 reads levelsArray[0], so the value must lie
            // between 1 and the array length or the lookup throws.
            String levelText =  levelsArray[content.getDifficulty() - 1];

            tvName.setText(title);
            tvLevel.setText(levelText);
            tvDescription.setText(countText);
            // The word-count text is always formatted, but a count of zero hides the line.
            if (content.getWordsCount() > 0) {
                tvDescription.setVisibility(View.VISIBLE);
            } else {
                tvDescription.setVisibility(View.GONE);
            }

            // Captures the position as of bind time and hands the preview, title and badge views
            // to the listener along with the model.
            itemView.setOnClickListener(view -> onItemClickListener.onItemClick(position, content, ivPreview, tvName, ivPremium, ivContentLearned, ivLock));

            // The first download of each content type shows an explanation dialog, and audio has
            // its own text. Pressing OK records this for that type, so later taps go straight to
            // the download. In both paths the row switches to the in-progress look before the
            // request, and the real status later arrives through updateDownloadedStatus.
            flDownload.setOnClickListener(view -> {
                if (sharedHelper.isDownloadPopupInfoDisplayed(content.getContentType())){
                    ivDownload.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_twotone_cloud_download_24, null));
                    progressIndicator.setVisibility(View.VISIBLE);
                    onItemClickListener.onItemDownload(content);
                }else {
                    DialogsManager.buildDialog(itemView.getContext(), "Audio".equals(content.getContentType())?R.string.download_desc_audio:R.string.download_desc, R.string.ok,
                            (dialog, which) -> {
                                sharedHelper.setDowloadPopupInfo(true, content.getContentType());
                                ivDownload.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_twotone_cloud_download_24, null));
                                dialog.dismiss();
                                progressIndicator.setVisibility(View.VISIBLE);
                                onItemClickListener.onItemDownload(content);
                            }).show();
                }
            });
        }

        /**
         * Shows a small remove menu anchored under vSpace. The label names favourites for
         * favourite items and otherwise quotes the title.
         */
        private void showPopup(BrowseContentModel content){
            View layout = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_popup_remove_flashscard, null);
            Button button = layout.findViewById(R.id.bRemove);
            String title;
            if (content.isFavourite()) {
                button.setText(button.getContext().getString(R.string.remove_from_vocab, button.getContext().getString(R.string.favorites)));
            } else {
                title = content.getTitle();
                button.setText(button.getContext().getString(R.string.remove_flashcard, title));
            }
            PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);
            // A background drawable together with outside-touchable lets a touch outside the popup
            // dismiss it.
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setFocusable(false);
            popup.showAsDropDown(vSpace, 0, 0, Gravity.START);

            button.setOnClickListener(view -> {
                popup.dismiss();
                // If the row was removed while the popup was open, the holder has no adapter
                // position and the removal request is dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                onItemClickListener.onRemoveClicked(content);
            });
        }

        /**
         * Video and audio load the content image and show the duration, while flashcards load the
         * deck image and hide it. Only audio shows the download icon by default. An unmatched type
         * changes nothing, so these views keep what the previous bind set.
         */
        private void setContentTypeInfo(String contentType, long id, String duration) {
            switch (contentType) {
                case "Video":
                    tvPreview.setVisibility(View.VISIBLE);
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id, "content"));
                    tvPreview.setText(duration);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video, 0, 0, 0);
                    ivDownload.setVisibility(View.GONE);
                    break;
                case "Audio":
                    tvPreview.setVisibility(View.VISIBLE);
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id, "content"));
                    tvPreview.setText(duration);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_audio, 0, 0, 0);
                    ivDownload.setVisibility(View.VISIBLE);
                    break;
                case "Flashcard":
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id, "deck"));
                    tvPreview.setVisibility(View.GONE);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flashcard, 0, 0, 0);
                    ivDownload.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Picks the bar colour and badge. Learned 100 with strength 100 gives dark green and the
         * green badge. Learned 100 with lower strength gives orange and the other badge. Anything
         * under 100 gives light green and no badge.
         */
        private void setProgress(BrowseContentModel content, Long id) {
            float progressValue = content.getLearnedProgress();
            float strengthProgress = content.getStrengthProgress();
            int progressDrawableId;
            if (progressValue == 100) {
                if (strengthProgress == 100) {
                    progressDrawableId = R.drawable.browse_progress_dark_green;
                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.getContext(), R.drawable.badge_green_20));
                } else {
                    progressDrawableId = R.drawable.browse_progress_orange;
                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.getContext(), R.drawable.badge_rfr_20));
                }
            }  else {
                ivContentLearned.setVisibility(View.GONE);
                ivContentLearned.setImageBitmap(null);
                progressDrawableId = R.drawable.browse_progress_light_green;
            }

            pbProgress.setProgressDrawable(ContextCompat.getDrawable(pbProgress.getContext(), progressDrawableId));
            // The bar animates over 300 ms only when the value changes. It starts from the bar's
            // current value if the bar last showed this same id, and otherwise from 0. For
            // example, if the bar showed id 5 at 40 and id 5 now has 70, it runs 40 to 70; a
            // recycled bar that last showed id 9 runs 0 to 70.
            if (progressValue != pbProgress.getProgress()) {
                ValueAnimator animator = ValueAnimator.ofFloat(
                        id.equals(pbProgress.getTag(R.id.content_id)) ? pbProgress.getProgress() : 0,
                        progressValue);
                animator.setDuration(300);
                animator.addUpdateListener(animation -> {
                    float animatedValue = (float) animation.getAnimatedValue();
                    pbProgress.setProgress((int) animatedValue);
                });
                if (!animator.isRunning()) {
                    animator.start();
                }
            }
            pbProgress.setTag(R.id.progress_value, progressValue);
            // This id tag is what the next call compares against when choosing where the animation
            // starts.
            pbProgress.setTag(R.id.content_id, id);
        }
    }

}
