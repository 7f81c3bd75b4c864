/*
 * Fills one course row with its preview image, premium or lock badge, rating, level name, new-word
 * count and learned-progress bar, and passes row clicks, along with shared views, to the click
 * listener. setProgress animates the bar and stores the shown value and content id as tags on it.
 * The id tag sets where the next animation starts and is what the adapter reads when the row is
 * attached. Text is highlighted only when the query is non-empty.
 */
package com.galvenor.fluentu.ui.main_flow.courses.adapter;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.custom.listeners.OnItemCourseClickListener;
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.Utils;

public class CoursesViewHolder extends BaseViewHolder {
    private SimpleDraweeView ivPreview;
    private ImageView ivPremium;
    private TextView tvName, tvLevel;
    private TextView tvPreview, tvDescription;
   /**
    * Left package-private so the adapter can read the content id tag from it on attach.
    */
   ProgressBar pbProgress;
    private ImageView ivLock;
    private ImageUrlBuilder imageUrlBuilder;
    private String[] levelsArray;
    private String formattedNewWordsText;
    private OnItemCourseClickListener itemClickListener;
    private ImageView ivContentLearned;
    private RatingBar rbRating;
    private TextView tvRatingCount;
    /**
     * A null or empty query turns highlighting off for both title and level.
     */
    private final String highlightQuery;
    private final int highlightColor;

    public CoursesViewHolder(View itemView, ImageUrlBuilder imageUrlBuilder, String[] levelsArray, String formattedNewWordsText, OnItemCourseClickListener itemClickListener, String highlightQuery, int highlightColor) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        tvLevel = (TextView) itemView.findViewById(R.id.tvLevel);
        tvPreview = (TextView) itemView.findViewById(R.id.tvPreview);
        pbProgress = (ProgressBar) itemView.findViewById(R.id.pbProgress);
        ivPreview = (SimpleDraweeView) itemView.findViewById(R.id.ivPreview);
        ivPremium = (ImageView) itemView.findViewById(R.id.ivPremium);
        ivLock = (ImageView) itemView.findViewById(R.id.ivLock);
        tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
        ivContentLearned = (ImageView) itemView.findViewById(R.id.ivContentLearned);
        tvRatingCount = itemView.findViewById(R.id.tvRatingCount);
        rbRating = itemView.findViewById(R.id.rbRating);

        this.imageUrlBuilder = imageUrlBuilder;
        this.levelsArray = levelsArray;
        this.formattedNewWordsText = formattedNewWordsText;
        this.itemClickListener = itemClickListener;
        this.highlightQuery = highlightQuery;
        this.highlightColor = highlightColor;
    }

    /**
     * The adapter routes every row outside its dedicated types here, and the cast fails for
     * anything but a CourseItemModel.
     */
    @Override
    public void bindType(ListItem item, int position) {
        applyData((CourseItemModel) item);
    }

    private void applyData(CourseItemModel browseContentModel) {
        String title, level;
        Long id = browseContentModel.getId();
        setContentTypeInfo(id);

        // free users see a lock on premium items instead of the premium badge
        if (FluentUApplication.userState == 1) {
            ivLock.setVisibility(browseContentModel.isPremium() ? View.VISIBLE : View.GONE);
            ivPremium.setVisibility(View.GONE);
        } else {
            ivPremium.setVisibility(browseContentModel.isPremium() ? View.VISIBLE : View.GONE);
            ivLock.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the bar's space, so the row does not shift while
        // progress loads.
        if (browseContentModel.isLoadingProgress()) {
            pbProgress.setVisibility(View.INVISIBLE);
        } else {
            pbProgress.setVisibility(View.VISIBLE);
        }

        setProgress(browseContentModel.getProgress(), id);
        if (browseContentModel.getRatingCount() > 0) {
            tvRatingCount.setVisibility(View.VISIBLE);
            // For example, 12 ratings shows "(12)" beside the stars.
            tvRatingCount.setText(String.format("(%d)", browseContentModel.getRatingCount()));
            rbRating.setVisibility(View.VISIBLE);
            rbRating.setRating(browseContentModel.getRating());
        } else {
            tvRatingCount.setVisibility(View.GONE);
            rbRating.setVisibility(View.GONE);
        }

        title = browseContentModel.getTitle();
        // Difficulty is 1-based: difficulty 1 reads levelsArray[0], and 0 or a value above the
        // array length throws.
        level = levelsArray[browseContentModel.getDifficulty() - 1];

        if (!TextUtils.isEmpty(highlightQuery)) {
            tvName.setText(Utils.highlightText(title, highlightQuery, highlightColor));
            tvLevel.setText(Utils.highlightText(level, highlightQuery, highlightColor));
        } else {
            tvName.setText(title);
            tvLevel.setText(level);
        }

        // The format string gets the item count, so a count of 25 fills its placeholder with 25.
        tvDescription.setText(String.format(formattedNewWordsText, browseContentModel.getItemsCount()));

        // The listener is called without a null check, so it must be set before binding.
        itemView.setOnClickListener(view -> {
            itemClickListener.onItemClick(browseContentModel, ivPreview, tvName, ivPremium, ivContentLearned);
        });
    }

    /**
     * The preview URL is built from the id with type "course"; the preview label ends up hidden.
     */
    private void setContentTypeInfo(long id) {
        tvPreview.setVisibility(View.VISIBLE);

        String url = imageUrlBuilder.getAndroidImageUrl(id, "course");
        ivPreview.setImageURI(url);
        tvPreview.setVisibility(View.GONE);

        tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_course, 0, 0, 0);
    }

    private void setProgress(FuProgress learnedProgress, Long id) {
        int progress;
        int progressDrawable = R.drawable.browse_progress_light_green;

        // No progress record means a bar at 0 and no badge.
        if (learnedProgress == null) {
            progress = 0;
            ivContentLearned.setVisibility(View.GONE);
            ivContentLearned.setImageBitmap(null);
        } else {
            Float learned = learnedProgress.getLearned();
            Float strength = learnedProgress.getStrength();

            // Missing learned or strength values count as 0.
            if (learned == null) {
                learned = (float) 0;
            }
            if (strength == null) {
                strength = (float) 0;
            }

            // intValue truncates: learned 99.7 shows 99 and earns no badge.
            progress = learned.intValue();

            // Only learned of exactly 100 earns a badge: strength 100 gives the green one, while
            // any other strength, say 80, gives the review badge and an orange bar.
            if (learned == 100) {
                if (strength == 100) {
                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.getContext(), R.drawable.badge_green_42));
                } else {
                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.getContext(), R.drawable.badge_rfr_42));
                    progressDrawable = R.drawable.browse_progress_orange;
                }
            } else {
                ivContentLearned.setVisibility(View.GONE);
                ivContentLearned.setImageBitmap(null);
            }
        }

        // If the bar already shows this value, neither the drawable nor the value changes, but the
        // tags below are still refreshed.
        if (progress == pbProgress.getProgress()) {
            //do nothing
        } else {
            pbProgress.setProgressDrawable(ContextCompat.getDrawable(pbProgress.getContext(), progressDrawable));
            // animate from the current value only when the bar still shows the same item
            int from = id.equals(pbProgress.getTag(R.id.content_id)) ? pbProgress.getProgress() : 0;
            // Example: a row last bound to id 7 at 40 and rebound to id 7 at 60 animates from 40
            // to 60 over 300 ms; reused for id 9 at 30, it starts at 0.
            ValueAnimator progressAnimator = ValueAnimator.ofInt(from, progress);
            progressAnimator.setDuration(300);
            progressAnimator.addUpdateListener(animation -> {
                int animatedValue = (int) animation.getAnimatedValue();
                pbProgress.setProgress(animatedValue);
            });

            if (!progressAnimator.isRunning()) {
                progressAnimator.start();
            }
        }

        // The tags take the target value at once, while the animation may still be running.
        pbProgress.setTag(R.id.progress_value, progress);
        pbProgress.setTag(R.id.content_id, id);
    }
}
