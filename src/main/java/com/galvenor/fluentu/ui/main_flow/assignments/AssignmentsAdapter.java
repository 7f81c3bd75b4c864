/*
 * Binds AssignmentModel rows into item_assignment views. setItems diffs the incoming list against
 * the held list before replacing it. setProgresses writes one progress record into each matching
 * row and refreshes only those positions. Each ViewHolder picks the preview image and title icon
 * by content type, and shows the premium marker only for premium items on a free plan. It animates
 * the progress bar, keeping the last value and item id as view tags so that a recycled view can
 * tell whether it still shows the same content. The listener, free-plan flag, level names and
 * format strings are shared by all holders.
 */
package com.galvenor.fluentu.ui.main_flow.assignments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.custom.listeners.OnItemClickListener;
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.diff_util.AssignmentsDiffUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AssignmentsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The adapter owns this list, and getItems returns this same instance, so changes made through
     * it skip diff notifications.
     */
    private List<AssignmentModel> originalContentList;
    /**
     * Indexed by difficulty minus one, so difficulty 1 reads index 0; a difficulty outside 1 to
     * the array length throws.
     */
    private String[] levelsArray;
    private ImageUrlBuilder contentUrlBuilder;
    private OnItemClickListener onItemClickListener;
    /**
     * False until setUserFreePlan is called; the setter does not notify, so only rows bound
     * afterwards reflect a change.
     */
    private boolean freeplan;
    /**
     * Both format strings are read once, in the constructor, from the image URL builder's context.
     */
    private String formattedNewWordsText;
    private String formattedDueText;

    public AssignmentModel getItem(int pos) {
        return originalContentList.get(pos);
    }

    class ViewHolder extends BaseViewHolder {

        TextView tvName;
        TextView tvLevel;
        TextView tvPreview;
        ProgressBar pbProgress;
        SimpleDraweeView ivPreview;
        ImageView ivPremium;
        TextView tvDescription;
        ImageView ivContentLearned;
        TextView tvAssignmentDue;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvLevel = itemView.findViewById(R.id.tvLevel);
            tvPreview = itemView.findViewById(R.id.tvPreview);
            pbProgress = itemView.findViewById(R.id.pbProgress);
            ivPreview = itemView.findViewById(R.id.ivPreview);
            ivPremium = itemView.findViewById(R.id.ivPremium);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            ivContentLearned = itemView.findViewById(R.id.ivContentLearned);
            tvAssignmentDue = itemView.findViewById(R.id.tvAssignmentDue);
        }

        @Override
        public void bindType(ListItem listItem, int position) {
            // Holds because onBindViewHolder only passes entries of the AssignmentModel list.
            applyData((AssignmentModel) listItem, position);
        }

        void applyData(AssignmentModel browseContentModel, int position) {

            Long contentId = browseContentModel.getId();

            setContentTypeInfo(browseContentModel.getContentType(), contentId, browseContentModel.getDuration());

            // Both conditions are required, so a premium item seen on a paid plan hides the
            // marker.
            if (browseContentModel.isPremium() && freeplan)
                ivPremium.setVisibility(View.VISIBLE);
            else ivPremium.setVisibility(View.GONE);

            setProgress(browseContentModel.getLearnedProgress(), browseContentModel.getStrengthProgress(), contentId);

            tvName.setText(browseContentModel.getTitle());
            // For example, difficulty 3 shows levelsArray[2].
            tvLevel.setText(levelsArray[browseContentModel.getDifficulty() - 1]);
            tvDescription.setText(String.format(formattedNewWordsText, browseContentModel.getWordsCount()));
            tvAssignmentDue.setText(String.format(formattedDueText, browseContentModel.getDue()));

            // The position and model are captured at bind time, but onItemClickListener is read
            // when the click happens, not when the row is bound.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position, browseContentModel, ivPreview, tvName, ivPremium, ivContentLearned, ivPremium));
        }

        private void setContentTypeInfo(String contentType, long id, String duration) {

            // A content type other than these three leaves the image, duration text and title icon
            // as the view's previous bind set them. A null type throws, as with any switch on a
            // String.
            switch (contentType) {

                case "Flashcard":
                    // Flashcards use the "deck" image kind and hide the duration label; Video and
                    // Audio use the "content" kind and show the duration.
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id, "deck"));
                    tvPreview.setVisibility(View.GONE);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flashcard, 0, 0, 0);
                    break;

                case "Video":
                    tvPreview.setVisibility(View.VISIBLE);
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id, "content"));
                    tvPreview.setText(duration);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
                    break;

                case "Audio":
                    tvPreview.setVisibility(View.VISIBLE);
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id, "content"));
                    tvPreview.setText(duration);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_listen, 0, 0, 0);
                    break;

            }
        }

        private void setProgress(float learnedProgress, float strengthProgress, Long itemId) {

            // The cast truncates, so 99.7 shows as 99.
            int progressValue = (int) learnedProgress;
            int progressColorId = R.drawable.browse_progress_light_green;

            // Three states: learned and strength both 100 show the green badge on a light green
            // bar; learned 100 with lower strength switches the bar to orange and shows the rfr
            // badge; otherwise the badge is hidden and its image cleared.
            if (learnedProgress == 100) {
                if (strengthProgress == 100) {
                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.getContext(), R.drawable.badge_green_20));
                } else {
                    progressColorId = R.drawable.browse_progress_orange;
                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.getContext(), R.drawable.badge_rfr_20));
                }
            } else {
                ivContentLearned.setVisibility(View.GONE);
                ivContentLearned.setImageBitmap(null);
            }

            // If the truncated value already matches the bar, nothing animates and the bar's
            // drawable is left unchanged, even when the colour state changed.
            if (progressValue != pbProgress.getProgress()) {

                Timber.d("progressValue " + progressValue + " pbProgress.getProgress() " + pbProgress.getProgress() + " id " + itemId);

                pbProgress.setProgressDrawable(ContextCompat.getDrawable(pbProgress.getContext(), progressColorId));
                // Animate from the current value only when the bar still shows the same item
                ValueAnimator animator = ValueAnimator.ofInt(itemId.equals(pbProgress.getTag(R.id.content_id)) ? pbProgress.getProgress() : 0, progressValue);
                // The value steps over 300 ms, and each animation frame writes the current value
                // into the bar.
                animator.setDuration(300);
                animator.addUpdateListener(animation -> {
                    Integer value = (Integer) animation.getAnimatedValue();
                    pbProgress.setProgress(value);
                });

                if (!animator.isRunning()) {
                    animator.start();
                }
            }

            // Written on every bind, so the next bind on this recycled view compares against this
            // item's id.
            pbProgress.setTag(R.id.progress_value, progressValue);
            pbProgress.setTag(R.id.content_id, itemId);
        }

    }

    /**
     * The level names come from the passed context, but the format strings come from the builder's
     * context.
     */
    public AssignmentsAdapter(ImageUrlBuilder imageUrlBuilder, Context context) {
        this.contentUrlBuilder = imageUrlBuilder;
        levelsArray = context.getResources().getStringArray(R.array.levels_array);
        originalContentList = new ArrayList<>();
        formattedNewWordsText = imageUrlBuilder.getContext().getString(R.string.formatted_new_words);
        formattedDueText = imageUrlBuilder.getContext().getString(R.string.due_formatted_text);
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void removeOnItemClickListener() {
        this.onItemClickListener = null;
    }

    public void setItems(List<AssignmentModel> items) {
        // calculateDiff runs on the calling thread, and the callback holds a reference to
        // originalContentList itself. It must finish before the clear below, or the old side of
        // the diff would already be empty.
        AssignmentsDiffUtil mFileDiffCallback = new AssignmentsDiffUtil(items, originalContentList);
        DiffUtil.DiffResult mFileDiffDiffResult = DiffUtil.calculateDiff(mFileDiffCallback);
        originalContentList.clear();
        originalContentList.addAll(items);
        // Updates are dispatched only after the list is replaced, so the item counts RecyclerView
        // sees match the new data.
        mFileDiffDiffResult.dispatchUpdatesTo(this);
    }

    public void setProgresses(FuProgress fuProgress) {

        // Every row is scanned, and more than one row can match. Flashcard rows match the record's
        // flashcard id; other rows match its content id. A null learned or strength value is
        // stored as 0, and each matching row is refreshed on its own.
        for (int i = 0; i < originalContentList.size(); i++) {
            AssignmentModel assignment = originalContentList.get(i);
            if (assignment.getContentType().equals("Flashcard") && fuProgress.getFlashcard() != null && assignment.getId() == fuProgress.getFlashcard().intValue()
                    || (!assignment.getContentType().equals("Flashcard") && fuProgress.getContent() != null && assignment.getId() == fuProgress.getContent().intValue())) {
                assignment.setLearnedProgress(fuProgress.getLearned() != null ? fuProgress.getLearned() : 0);
                assignment.setStrengthProgress(fuProgress.getStrength() != null ? fuProgress.getStrength() : 0);
                notifyItemChanged(i);
            }
        }
    }

    public void setUserFreePlan(boolean freePlan) {
        this.freeplan = freePlan;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assignment, parent, false);
        return new AssignmentsAdapter.ViewHolder(v);
    }

    @Override public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // The position passed here is the one the click lambda captures.
        viewHolder.bindType(originalContentList.get(position), position);
    }

    @Override public int getItemCount() {
        return originalContentList.size();
    }

    /**
     * Row ids are the content ids of the models.
     */
    @Override public long getItemId(int position) {
        return originalContentList.get(position).getId();
    }

    public List<AssignmentModel> getItems() {
        return originalContentList;
    }
}
