/*
 * Adapter for a paged RecyclerView list that mixes several row kinds, each chosen by the item's
 * list-item type code. Content rows show a preview image, difficulty level, rating, learned
 * progress and a download control, all read from a BrowseContentModel. init must run before any
 * content row is bound, because binding uses the URL builder, level names, format string and
 * SharedHelper it stores. The rating and vocab listeners must be set before rows are created,
 * since holders receive them at construction. updateDownloadedStatus changes a model's download
 * status in place and asks for that row to be rebound, which replays the download-icon logic in
 * the content holder.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.galvenor.fluentu.ui.custom.listeners.OnRfrMyVocabItemClickListener;
import com.galvenor.fluentu.ui.main_flow.AlreadyKnownViewHolder;
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder;
import com.galvenor.fluentu.ui.main_flow.BuySubscriptionViewHolder;
import com.galvenor.fluentu.ui.main_flow.MyVocabRfrViewHolder;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.ui.main_flow.rating.OnRatingClickListener;
import com.galvenor.fluentu.ui.main_flow.rating.RatingViewHolder;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Rows are compared by DIFF_CALLBACK, so a new PagedList only rebinds rows whose identity or
 * contents changed.
 */
public class RecentlyUsedPagedListAdapter extends PagedListAdapter<ListItem, BaseViewHolder> {
    /**
     * Builds preview image URLs from a content id plus "content" or "deck", depending on the
     * content type.
     */
    private ImageUrlBuilder contentUrlBuilder;
    /**
     * Level names indexed by difficulty minus one, so difficulty 1 reads index 0.
     */
    private String[] levelsArray;
    /**
     * Set through setUserInfo; it only affects the premium badge when the global user state is not
     * 1.
     */
    private boolean freePlan;
    /**
     * Format string filled with one integer word count in applyData.
     */
    private String formattedNewWordsText;
    /**
     * Read each time a row is clicked, not when it is bound, so replacing it also changes what
     * rows bound earlier will call.
     */
    private OnItemClickListener onItemClickListener;

    private SharedHelper sharedHelper;
    /**
     * Handed to each RatingViewHolder when it is created, so changing this field later does not
     * reach holders that already exist.
     */
    private OnRatingClickListener ratingClickListener;

    /**
     * DIFF_CALLBACK is a static field, so it is already initialised when the first adapter is
     * built.
     */
    protected RecentlyUsedPagedListAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * Loads the level names and the word-count format once from resources so binding does not
     * query resources per row.
     */
    public void init(Context context, ImageUrlBuilder contentUrlBuilder, SharedHelper sharedHelper) {
        this.contentUrlBuilder = contentUrlBuilder;
        this.sharedHelper = sharedHelper;
        this.levelsArray = context.getResources().getStringArray(R.array.levels_array);
        this.formattedNewWordsText = context.getString(R.string.formatted_new_words);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void removeOnItemClickListener() {
        this.onItemClickListener = null;
    }

    public void removeRatingListener(){
        this.ratingClickListener = null;
    }
    public void setOnRatingClickListener(OnRatingClickListener ratingListener){
        this.ratingClickListener = ratingListener;
    }

    /**
     * The returned code is the viewType that onCreateViewHolder switches on to pick a layout and
     * holder.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getListItemType();
    }

    public void setUserInfo(boolean freePlan) {
        this.freePlan = freePlan;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       switch (viewType){
           case 2:
               View viewReviewPopUp = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_popup, parent, false);
               return new RatingViewHolder(viewReviewPopUp,ratingClickListener,sharedHelper);
           case 1:
               View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_vocab_rfr_list, parent, false);
               return new MyVocabRfrViewHolder(view, myVocabItemClickListener);
           case 3:
               View viewAlreadyKnown = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_already_known, parent, false);
               return new AlreadyKnownViewHolder(viewAlreadyKnown ,myVocabItemClickListener);
           case 6:
               View pViewBuyPlan = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_subscription, parent, false);
               return new BuySubscriptionViewHolder(pViewBuyPlan);
           default:
               View pView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_rating, parent, false);
               return new ViewHolder(pView);
       }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each holder type casts and renders the item in its own bindType; the position is passed
        // on for click callbacks.
        holder.bindType(getItem(position),position);
    }

    /**
     * Passed into the vocab and already-known holders at creation, so it must be set before those
     * rows first appear.
     */
    private OnRfrMyVocabItemClickListener myVocabItemClickListener;

    public void setMyVocabItemClickListener(OnRfrMyVocabItemClickListener myVocabItemClickListener) {
        this.myVocabItemClickListener = myVocabItemClickListener;
    }

    /**
     * Matches items by id alone, ignoring content type, so every loaded item with that id is
     * updated. Filtering runs on the io scheduler, while the cast, the in-place status change and
     * the notify run on the main thread. For example, id 42 found at index 5 gets its status set,
     * then notifyItemChanged(5) rebinds that row and applyData reads the new status.
     */
    public void updateDownloadedStatus(long contentId, int status) {
        Timber.d("updateDownloaded content = " + contentId);
        Observable.fromIterable(getCurrentList().snapshot())
                .filter(listItem -> listItem.getId() == contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(listItem -> {
                    BrowseContentModel browseContentModel = (BrowseContentModel) listItem;
                    browseContentModel.setDownloaded(status);
                })
                .subscribe(listItem -> {
                    // The position is looked up in the current list when the item arrives, not
                    // when scanning started.
                    int pos = getCurrentList().indexOf(listItem);
                    Timber.d("updateDownloaded notifyItemChanged pos= " + pos);
                    notifyItemChanged(pos);
                });
    }

    /**
     * Identity is id plus content type, so a video and a flashcard sharing an id are separate
     * rows. Contents are compared with equals.
     */
    private static DiffUtil.ItemCallback<ListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            return oldItem.getId() == newItem.getId() && oldItem.getContentType().equals(newItem.getContentType());
        }

        @Override
        public boolean areContentsTheSame(ListItem oldItem, @NonNull ListItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Holder for ordinary content rows; it keeps its view references for its whole life and is
     * rebound to different items as it is recycled.
     */
    class ViewHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvLevel;
        TextView tvPreview;
        TextView tvDescription;
        TextView tvRatingCount;

        ImageView ivLock;
        ImageView ivPremium;
        SimpleDraweeView ivPreview;
        ImageView ivContentLearned;
        ImageView ivEdit;
        ImageView ivDownload;

        RatingBar rbRating;

        ShimmerFrameLayout sFProgressLoading;

        ProgressBar pbProgress;
        CircularProgressIndicator progressIndicator;

        View vSpace;

        /**
         * Looks each view up once here so binding never searches the hierarchy again.
         */
        ViewHolder(View itemView) {
            super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvLevel = itemView.findViewById(R.id.tvLevel);
                tvPreview = itemView.findViewById(R.id.tvPreview);
                pbProgress = itemView.findViewById(R.id.pbProgress);
                sFProgressLoading = itemView.findViewById(R.id.sFProgressLoading);
                ivPreview = itemView.findViewById(R.id.ivPreview);
                ivLock = itemView.findViewById(R.id.ivLock);
                ivPremium = itemView.findViewById(R.id.ivPremium);
                tvDescription = itemView.findViewById(R.id.tvDescription);
                ivContentLearned = itemView.findViewById(R.id.ivContentLearned);
                ivEdit = itemView.findViewById(R.id.ivEdit);
                vSpace = itemView.findViewById(R.id.vSpace);
                tvRatingCount=itemView.findViewById(R.id.tvRatingCount);
                rbRating = itemView.findViewById(R.id.rbRating);
                ivDownload = itemView.findViewById(R.id.ivDownload);
                progressIndicator = itemView.findViewById(R.id.pIDownload);

        }

        @Override
        public void bindType(ListItem listItem, int pos) {
            applyData((BrowseContentModel) listItem, pos);
        }
        /**
         * Refreshes every view on each bind, because a recycled holder still shows the previous
         * item's state.
         */
        void applyData(BrowseContentModel content, int position) {
            long id = content.getId();
            String contentType = content.getContentType();

            setContentTypeInfo(contentType, id, content.getDuration());
            // A global static read at bind time; rows already on screen only pick up a change when
            // they are rebound.
            int userState = FluentUApplication.userState;

            // In state 1, every non-popular item shows a lock and the premium badge is hidden.
            // Otherwise the premium badge needs both a premium item and a free plan.
            if (userState == 1) {
                ivLock.setVisibility(content.isPopularContent() ? View.GONE : View.VISIBLE);
                ivPremium.setVisibility(View.GONE);
            } else {
                ivLock.setVisibility(View.GONE);
                if (content.isPremium() && freePlan) {
                    ivPremium.setVisibility(View.VISIBLE);
                } else {
                    ivPremium.setVisibility(View.GONE);
                }
            }

            // While progress for the current user language has not been synced, the bar is hidden
            // behind a shimmer placeholder. setProgress still runs below, so the value is correct
            // once the bar is shown.
            if (!sharedHelper.getProgressPreviosSynced(sharedHelper.getUserLanguage())) {
                pbProgress.setVisibility(View.INVISIBLE);
                sFProgressLoading.startShimmer();
                sFProgressLoading.setVisibility(View.VISIBLE);
            } else {
                pbProgress.setVisibility(View.VISIBLE);
                sFProgressLoading.stopShimmer();
                sFProgressLoading.setVisibility(View.INVISIBLE);
            }
            setProgress(content, id);

            // Both values must be positive; for example, a count of 12 and a rating of 4.5 show
            // "(12)" with 4.5 stars, while a count of 0 hides both views.
            if (content.getRatingCount() > 0 && content.getRating() > 0) {
                tvRatingCount.setVisibility(View.VISIBLE);
                tvRatingCount.setText(String.format("(%d)", content.getRatingCount()));
                rbRating.setVisibility(View.VISIBLE);
                rbRating.setRating(content.getRating());
            } else {
                tvRatingCount.setVisibility(View.GONE);
                rbRating.setVisibility(View.GONE);
            }

            tvName.setText(content.getTitle());
            // User-made flashcard sets are shown without a difficulty level
            if ("Flashcard".equals(contentType) && !content.isOfficialFlashcard()) {
                tvLevel.setVisibility(View.GONE);
                tvDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ivEdit.setVisibility(View.VISIBLE);
                // The edit button opens the remove popup for this row's content, which is captured
                // at bind time.
                ivEdit.setOnClickListener(v -> showPopup(content));
            } else {
                tvLevel.setVisibility(View.VISIBLE);
                // Difficulty must lie between 1 and the number of level names; difficulty 3 shows
                // levelsArray[2].
                tvLevel.setText(levelsArray[content.getDifficulty() - 1]);
                tvDescription.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_elipce_browse_list, 0, 0, 0);
                ivEdit.setVisibility(View.INVISIBLE);
            }
            // Any status other than downloaded stops a pending fade and restores alpha and
            // background. Without this, a recycled holder could finish a fade started for an
            // earlier item and hide this row's icon.
            if(content.isDownloaded() != ContentMapper.INSTANCE.getSTATUS_DOWNLOADED()) {
                ivDownload.animate().setListener(null).cancel();
                ivDownload.setAlpha(1f);
                ivDownload.setBackground(null);
            }
            if(content.isDownloaded() == ContentMapper.INSTANCE.getSTATUS_NONE()) {
                ivDownload.setVisibility(View.VISIBLE);
                // Not downloaded: shows the plain download icon with no progress ring.
                ivDownload.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_download, null));
                progressIndicator.setVisibility(View.GONE);
            }
            else if(content.isDownloaded() == ContentMapper.INSTANCE.getSTATUS_PROGRESS()){
                ivDownload.setVisibility(View.VISIBLE);
                // Downloading: shows the cloud icon together with the circular progress indicator.
                ivDownload.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_twotone_cloud_download_24, null));
                progressIndicator.setVisibility(View.VISIBLE);
            }
            else if(content.isDownloaded() == ContentMapper.INSTANCE.getSTATUS_DOWNLOADED()){
                // The finished-download animation plays only if the progress indicator was still
                // showing, meaning this holder saw the download in progress; a row bound already
                // downloaded hides the icon without animating.
                boolean needAnimation = progressIndicator.getVisibility() != View.GONE;
                Timber.d("Prevous status by tag " + (Integer) ivDownload.getTag(R.id.downl_value));
                progressIndicator.setVisibility(View.GONE);
                if(needAnimation) {
                    Timber.d("Animate getSTATUS_DOWNLOADED");

                    // The image is cleared so the frame animation set as background is what the
                    // user sees.
                    ivDownload.setImageResource(0);
                    ivDownload.setBackgroundResource(R.drawable.animate_dowload);
                    AnimationDrawable frameAnimation = (AnimationDrawable) ivDownload.getBackground();
                    frameAnimation.start();
                    // The frame animation runs for 750 ms, then the icon fades out over 200 ms and
                    // is set GONE when the fade ends, about 950 ms in total.
                    ivDownload.animate()
                            .setStartDelay(750)
                            .alpha(0f)
                            .setDuration(200)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    ivDownload.setVisibility(View.GONE);
                                }
                            });

                }
                else {
                    ivDownload.setVisibility(View.GONE);
                }

            }
            else {
                // A status matching none of the three known values hides both the icon and the
                // ring.
                progressIndicator.setVisibility(View.GONE);
                ivDownload.setVisibility(View.GONE);
            }
            // For example, 15 words fills the format with 15; a count of zero or less hides the
            // description.
            if (content.getWordsCount() > 0) {
                tvDescription.setText(String.format(formattedNewWordsText, content.getWordsCount()));
                tvDescription.setVisibility(View.VISIBLE);
            } else {
                tvDescription.setVisibility(View.GONE);
            }

            // These lambdas capture this bind's position and content, so they are reattached on
            // every bind to stay current for recycled holders.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position, content, ivPreview, tvName, ivPremium, ivContentLearned,ivPremium));
            ivDownload.setOnClickListener(v->{
                // Switches to the in-progress look immediately, before the listener reacts.
                // Because the ring is then visible, a later bind with the downloaded status plays
                // the finish animation.
                ivDownload.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_twotone_cloud_download_24, null));
                progressIndicator.setVisibility(View.VISIBLE);
                onItemClickListener.onItemDownload(content);
            });
        }

        /**
         * Shows a non-focusable dropdown under vSpace with the remove action. The background
         * drawable together with outside-touchable lets a tap outside dismiss it.
         */
        private void showPopup(BrowseContentModel content) {
            View popupView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_popup_remove_flashscard, null);
            Button bRemove = popupView.findViewById(R.id.bRemove);

            bRemove.setText(bRemove.getContext().getString(R.string.remove_flashcard, content.getTitle()));

            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(false);
            popupWindow.showAsDropDown(vSpace, 0, 0, Gravity.START);

            bRemove.setOnClickListener(v -> {
                popupWindow.dismiss();
                // If the row has left the adapter while the popup was open, the remove callback is
                // skipped; the popup itself is always dismissed.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemClickListener.onRemoveClicked(content);
            });
        }

        /**
         * Audio and Video differ only in the title icon and both show the duration. Flashcard uses
         * the "deck" image and hides the duration. Any other type leaves these views as they were.
         */
        private void setContentTypeInfo(String contentType, long id, String duration) {
            switch (contentType) {
                case "Audio":
                    tvPreview.setVisibility(View.VISIBLE);
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id, "content"));
                    tvPreview.setText(duration);

                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_listen, 0, 0, 0);
                    break;
                case "Video":
                    tvPreview.setVisibility(View.VISIBLE);
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id, "content"));
                    tvPreview.setText(duration);

                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
                    break;
                case "Flashcard":
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id, "deck"));
                    tvPreview.setVisibility(View.GONE);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flashcard, 0, 0, 0);
                    break;
            }
        }

        /**
         * At 100 learned and 100 strength, the bar stays light green with the green badge. At 100
         * learned but lower strength, the bar turns orange with the rfr badge. Below 100 learned,
         * the badge is hidden and cleared.
         */
        private void setProgress(BrowseContentModel content, Long contentId) {
            float progressFloat = content.getLearnedProgress();
            float strengthProgress = content.getStrengthProgress();

            int drawableId = R.drawable.browse_progress_light_green;

            if (progressFloat == 100) {
                if (strengthProgress == 100) {
                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.getContext(), R.drawable.badge_green_20));
                } else {
                    drawableId = R.drawable.browse_progress_orange;
                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.getContext(), R.drawable.badge_rfr_20));
                }
            } else {
                ivContentLearned.setVisibility(View.GONE);
                ivContentLearned.setImageBitmap(null);
            }
            Drawable newDrawable = ContextCompat.getDrawable(pbProgress.getContext(), drawableId);

            // Work is done only when the value or drawable object differs from what the bar
            // already shows.
            if (progressFloat != pbProgress.getProgress() || newDrawable != pbProgress.getProgressDrawable()) {
                pbProgress.setProgressDrawable(newDrawable);

                Object tagId = pbProgress.getTag(R.id.content_id);
                // The content_id tag holds a Long, so equals matches only when this holder last
                // showed the same content. A recycled holder, or one with no tag yet, animates
                // from 0; the same item animates from its current value, for example 40 to 70.
                int from = !contentId.equals(tagId) ? 0 : pbProgress.getProgress();

                ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, progressFloat);
                valueAnimator.setDuration(300);
                valueAnimator.addUpdateListener(
                        animation -> {
                            float progress = (float) animation.getAnimatedValue();
                            // The cast truncates, so an animated value of 69.6 shows as 69.
                            pbProgress.setProgress((int) progress);
                        }
                );

                if (!valueAnimator.isRunning()) {
                    valueAnimator.start();
                }
            }
            pbProgress.setTag(R.id.progress_value, progressFloat);
            // Records which content the bar now shows; the next bind uses it to decide the
            // animation's start value.
            pbProgress.setTag(R.id.content_id, contentId);
        }
    }

}
