/*
 * Backs a RecyclerView of recently used items. The adapter keeps one list of ListItem entries,
 * merges new batches into it by equality, sorts them with a comparator the caller passes in, and
 * picks a holder for each item from the item's list-item type. Content rows are bound by the inner
 * ViewHolder. It reads the free-plan flag, the level names and word-count format loaded in init,
 * and the SharedHelper sync state, and it sends taps and removals to the OnItemClickListener. init
 * must run before any content row is bound, because binding indexes levelsArray and formats with
 * formattedNewWordsText.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.custom.listeners.OnItemClickListener;
import com.galvenor.fluentu.ui.custom.listeners.OnRfrMyVocabItemClickListener;
import com.galvenor.fluentu.ui.main_flow.AlreadyKnownViewHolder;
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder;
import com.galvenor.fluentu.ui.main_flow.BuySubscriptionViewHolder;
import com.galvenor.fluentu.ui.main_flow.MyVocabRfrViewHolder;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class RecentlyUsedListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private OnItemClickListener onItemClickListener;
    private ImageUrlBuilder contentUrlBuilder;
    private OnRfrMyVocabItemClickListener myVocabItemClickListener;

    /**
     * The single backing list behind every position-based call; getItems returns this same list
     * object.
     */
    private List<ListItem> originalContentList;

    private String[] levelsArray;
    private String formattedNewWordsText;
    /**
     * Read at bind time to decide whether premium content shows the premium badge, so a change
     * only affects rows bound afterwards.
     */
    private boolean freeplan;
    private SharedHelper sharedHelper;

    public RecentlyUsedListAdapter(ImageUrlBuilder contentUrlBuilder, SharedHelper sharedHelper) {
        this.contentUrlBuilder = contentUrlBuilder;
        originalContentList = new ArrayList<>();
        this.sharedHelper = sharedHelper;
    }

    /**
     * Caches the level names, indexed by difficulty minus one, and the word-count format string
     * used in each content bind.
     */
    public void init(Context context) {
        levelsArray = context.getResources().getStringArray(R.array.levels_array);
        formattedNewWordsText = context.getString(R.string.formatted_new_words);
    }

    public ListItem getItem(int position) {
        return originalContentList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void removeOnItemClickListener() {
        onItemClickListener = null;
    }

    /**
     * Finds the item by equals, removes it and notifies only that position. Returns the removed
     * index, or -1 when the item is not in the list and nothing changes.
     */
    public int removeItem(BrowseContentModel itemToRemove) {
        int index = originalContentList.indexOf(itemToRemove);

        if (index != -1) {
            ListItem removedContent = originalContentList.remove(index);
            notifyItemRemoved(index);
            Timber.d("removeItem %s", removedContent.getId());
        }

        return index;
    }

    public void addItemsAndSort(List<ListItem> items, Comparator<ListItem> sorter) {
        Timber.d("addItemsAndSort %s", items.size());
        // Calling removeAll before addAll makes incoming items replace equal ones already held,
        // because HashSet.add keeps an existing equal element. For example, a held item A and a
        // new A' equal to it leave only A' in the set. Duplicates collapse to one.
        Set<ListItem> setItems = new HashSet<>(originalContentList);
        setItems.removeAll(items);
        setItems.addAll(items);

        // The set has no order, so the list is rebuilt and then sorted; the sorter decides final
        // positions, and a full refresh is sent.
        originalContentList.clear();
        originalContentList.addAll(setItems);

        Collections.sort(originalContentList, sorter);

        notifyDataSetChanged();
    }

    public void deleteAll() {
        this.originalContentList.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // This value chooses the holder in onCreateViewHolder.
        return originalContentList.get(position).getListItemType();
    }

    public void setUserFreePlan(boolean freeplan) {
        this.freeplan = freeplan;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1, 3 and 6 get their own layouts and holders. Every other value falls to the
        // content row holder, whose bind casts the item to BrowseContentModel.
        switch (viewType) {
            case 1: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_vocab_rfr_list, parent, false);
                return new MyVocabRfrViewHolder(v, myVocabItemClickListener);
            }
            case 3: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_already_known, parent, false);
                return new AlreadyKnownViewHolder(v, myVocabItemClickListener);
            }
            case 6: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_subscription, parent, false);
                return new BuySubscriptionViewHolder(v);
            }
            default:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_content_rating, parent, false);
                return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindType(originalContentList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return originalContentList.size();
    }

    @Override
    public long getItemId(int position) {
        // The item's id serves as the row's id.
        return originalContentList.get(position).getId();
    }

    public List<ListItem> getItems() {
        return originalContentList;
    }

    /**
     * Content row holder. Views are looked up once and reused across binds of different items, so
     * each bind must set every visibility it relies on.
     */
    class ViewHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvLevel;
        TextView tvPreview;
        ProgressBar pbProgress;
        ShimmerFrameLayout sFProgressLoading;
        SimpleDraweeView ivPreview;
        ImageView ivPremium;
        TextView tvDescription;
        ImageView ivContentLearned;
        ImageView ivEdit;
        ImageView ivLock;
        View vSpace;
        TextView tvRatingCount;
        RatingBar rbRating;

        ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvLevel = itemView.findViewById(R.id.tvLevel);
            tvPreview = itemView.findViewById(R.id.tvPreview);
            pbProgress = itemView.findViewById(R.id.pbProgress);
            sFProgressLoading = itemView.findViewById(R.id.sFProgressLoading);
            ivPreview = itemView.findViewById(R.id.ivPreview);
            ivPremium = itemView.findViewById(R.id.ivPremium);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            ivContentLearned = itemView.findViewById(R.id.ivContentLearned);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            ivLock = itemView.findViewById(R.id.ivLock);
            vSpace = itemView.findViewById(R.id.vSpace);
            tvRatingCount = itemView.findViewById(R.id.tvRatingCount);
            rbRating = itemView.findViewById(R.id.rbRating);
        }

        @Override
        public void bindType(ListItem item, int position) {
            applyData((BrowseContentModel) item, position);
        }

        void applyData(final BrowseContentModel browseContentModel, final int position) {
            long contentId = browseContentModel.getId();

            // Image, duration and type icon depend only on the content type.
            setContentTypeInfo(browseContentModel.getContentType(), contentId, browseContentModel.getDuration());

            // With userState 1 the lock replaces the premium badge, and only popular content stays
            // unlocked. Otherwise no lock shows, and the badge needs both a premium item and a
            // free plan.
            if (FluentUApplication.userState == 1) {
                ivLock.setVisibility(browseContentModel.isPopularContent() ? View.GONE : View.VISIBLE);
                ivPremium.setVisibility(View.GONE);
            } else {
                ivLock.setVisibility(View.GONE);

                if (browseContentModel.isPremium() && freeplan) {
                    ivPremium.setVisibility(View.VISIBLE);
                } else {
                    ivPremium.setVisibility(View.GONE);
                }
            }

            // Until progress has been synced for the user's current language, the bar is hidden
            // and a shimmer placeholder runs in its place. setProgress still runs, so the bar
            // holds the right value once shown.
            if (!sharedHelper.getProgressPreviosSynced(sharedHelper.getUserLanguage())) {
                pbProgress.setVisibility(View.INVISIBLE);
                sFProgressLoading.startShimmer();
                sFProgressLoading.setVisibility(View.VISIBLE);
            } else {
                pbProgress.setVisibility(View.VISIBLE);
                sFProgressLoading.stopShimmer();
                sFProgressLoading.setVisibility(View.INVISIBLE);
            }
            setProgress(browseContentModel, contentId);

            // The rating shows only when both count and rating are positive; for example, 12
            // ratings at 4.5 show "(12)" and four and a half stars.
            if (browseContentModel.getRatingCount() > 0 && browseContentModel.getRating() > 0) {
                tvRatingCount.setVisibility(View.VISIBLE);
                tvRatingCount.setText(String.format("(%d)", browseContentModel.getRatingCount()));

                rbRating.setVisibility(View.VISIBLE);
                rbRating.setRating(browseContentModel.getRating());
            } else {
                tvRatingCount.setVisibility(View.GONE);
                rbRating.setVisibility(View.GONE);
            }

            tvName.setText(browseContentModel.getTitle());

            // Flashcards that are not official get an edit button that opens the remove popup and
            // show no level; everything else shows its level.
            if ("Flashcard".equals(browseContentModel.getContentType()) && !browseContentModel.isOfficialFlashcard()) {        // user created flashcards
                tvLevel.setVisibility(View.GONE);
                tvDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ivEdit.setVisibility(View.VISIBLE);
                ivEdit.setOnClickListener(v -> showPopup(browseContentModel));
            } else {
                tvLevel.setVisibility(View.VISIBLE);
                // Difficulty is 1-based: difficulty 1 shows levelsArray[0], and a value of 0 or
                // above the array length would throw.
                tvLevel.setText(levelsArray[browseContentModel.getDifficulty() - 1]);
                tvDescription.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_elipce_browse_list, 0, 0, 0);
                ivEdit.setVisibility(View.INVISIBLE);
            }

            tvDescription.setText(String.format(formattedNewWordsText, browseContentModel.getWordsCount()));

            // The listener receives the position captured at this bind together with the row's
            // shared views.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position, browseContentModel, ivPreview, tvName, ivPremium, ivContentLearned, ivPremium));
        }

        /**
         * Shows a small popup below vSpace whose button, titled with the flashcard name, asks the
         * listener to remove that item.
         */
        private void showPopup(BrowseContentModel browseContentModel) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_popup_remove_flashscard, null);

            Button bRemove = view.findViewById(R.id.bRemove);
            bRemove.setText(bRemove.getContext().getString(R.string.remove_flashcard, browseContentModel.getTitle()));

            final PopupWindow popupCurrency = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches can dismiss the popup and it does not take focus; a background
            // drawable is set so those outside touches are handled.
            popupCurrency.setOutsideTouchable(true);
            popupCurrency.setBackgroundDrawable(new BitmapDrawable());
            popupCurrency.setFocusable(false);

            popupCurrency.showAsDropDown(vSpace, 0, 0, Gravity.START);

            bRemove.setOnClickListener(v -> {
                popupCurrency.dismiss();

                // The popup can outlive the row. If the holder no longer has an adapter position,
                // for example because the row was removed meanwhile, no removal is sent.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                onItemClickListener.onRemoveClicked(browseContentModel);
            });
        }

        private void setContentTypeInfo(String contentType, long contentId, String duration) {

            // Only Audio, Flashcard and Video are handled. Any other value leaves these views as
            // the previous bind set them, and a null type throws in the string switch.
            switch (contentType) {
                case "Audio":
                    tvPreview.setVisibility(View.VISIBLE);
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(contentId, "content"));
                    tvPreview.setText(duration);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_listen, 0, 0, 0);
                    break;

                case "Flashcard":
                    // Flashcards use the deck image and show no duration.
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(contentId, "deck"));
                    tvPreview.setVisibility(View.GONE);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flashcard, 0, 0, 0);
                    break;

                case "Video":
                    tvPreview.setVisibility(View.VISIBLE);

                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(contentId, "content"));
                    tvPreview.setText(duration);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
                    break;
            }
        }

        /**
         * Chooses the bar colour and badge from the learned and strength percentages, then
         * animates the bar to the learned value.
         */
        private void setProgress(BrowseContentModel contentModel, Long contentId) {
            @DrawableRes int drawableRes;

            float learnedProgress = contentModel.getLearnedProgress();
            float strengthProgress = contentModel.getStrengthProgress();

            // Fully learned and fully strong gives dark green with the green badge. Fully learned
            // only gives orange with the other badge. Anything under 100 learned gives light green
            // and no badge.
            if (learnedProgress == 100) {
                if (strengthProgress == 100) {
                    drawableRes = R.drawable.browse_progress_dark_green;

                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.getContext(), R.drawable.badge_green_20));
                } else {
                    drawableRes = R.drawable.browse_progress_orange;

                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.getContext(), R.drawable.badge_rfr_20));
                }
            } else {
                ivContentLearned.setVisibility(View.GONE);
                ivContentLearned.setImageBitmap(null);

                drawableRes = R.drawable.browse_progress_light_green;
            }

            pbProgress.setProgressDrawable(ContextCompat.getDrawable(pbProgress.getContext(), drawableRes));
            if (learnedProgress != pbProgress.getProgress()) {


                float startValue;

                // The content_id tag tells whether this holder last showed the same item. If so,
                // the bar animates from where it is; otherwise it starts from 0, so a recycled row
                // never animates from another item's value. For example, the same item rising from
                // 40 to 70 animates 40 to 70, while a different item animates 0 to 70 over 300 ms.
                if (contentId.equals(pbProgress.getTag(R.id.content_id))) {
                    startValue = pbProgress.getProgress();
                } else {
                    startValue = 0;
                }

                ValueAnimator animator = ValueAnimator.ofFloat(startValue, learnedProgress);
                animator.setDuration(300);
                animator.addUpdateListener(animation -> {
                    float animatedValue = (float) animation.getAnimatedValue();
                    // The bar takes whole numbers, so fractions are truncated; 70.9 shows as 70.
                    pbProgress.setProgress((int) animatedValue);
                });

                if (!animator.isRunning()) animator.start();
            }

            // These tags record what this bar now shows, for the next bind's same-item check.
            pbProgress.setTag(R.id.progress_value, learnedProgress);
            pbProgress.setTag(R.id.content_id, contentId);
        }
    }

    public void setProgresses(List<FuProgress> progresses) {

    }

    /**
     * Must be set before holders for types 1 and 3 are created, since they receive the listener
     * only at creation.
     */
    public void setMyVocabItemClickListener(OnRfrMyVocabItemClickListener myVocabItemClickListener) {
        this.myVocabItemClickListener = myVocabItemClickListener;
    }
}
