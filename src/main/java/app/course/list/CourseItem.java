/*
 * Binds one course model onto a content card row: a thumbnail URL built from the course id, a
 * premium icon whose choice depends on FluentUApplication.userState, a progress bar whose fill,
 * color and trophy icon come from the learned and strength values, an optional rating, and title
 * and level text with optional match highlighting. The progress bar's tags carry state between
 * binds of the same recycled holder, namely the last course id and percent, so a rebind of the
 * same course animates from the current fill. ProgressAnimatorListener writes each animated value
 * back into the bar, and CoursesAdapter creates these holders and reads the id tag when they
 * attach.
 */
package app.course.list;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FuProgress;

import app.browse.view.InbetweenClickListener;
import androidx.core.content.ContextCompat;
import display.ContentItem;
import app.menu.ItemViewHolder;
import app.ui.scroll.CoursesUpdateListener;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;
import app.util.ImageUrlBuilder;
import app.util.TextUtils2;
import com.galvenor.fluentu.R;

public final class CourseItem extends ItemViewHolder {
    public TextView badgeView;
    public TextView titleView;
    public TextView subtitleView;
    public ProgressBar progressBar;
    public TextView learnerCountLabel;
    public SimpleDraweeView thumbnail;
    public ImageView secondaryIcon;
    public ImageView primaryIcon;
    public RatingBar ratingBar;
    public TextView ratingCountLabel;
    public ImageView trophyIcon;
    public ImageUrlBuilder urlResolver;
    public String countFormat;
    public final String language;
    public final int languageMode;
    public String[] levels;
    public CoursesUpdateListener clickListener;


    /**
     * Resolves each child view by id once, so bind only sets values. levels is indexed by
     * difficulty minus one, countFormat is a String.format pattern for the item count, and an
     * empty languageStr turns highlighting off.
     */
    public CourseItem(View itemView, ImageUrlBuilder imageUrlBuilder, String[] levels, String countFormat, CoursesUpdateListener coursesClickListener, String languageStr, int languageModes) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.titleView3);
        this.subtitleView = (TextView) itemView.findViewById(R.id.tvLevel);
        this.badgeView = (TextView) itemView.findViewById(R.id.tvPreview);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.pbProgress);
        this.thumbnail = (SimpleDraweeView) itemView.findViewById(R.id.ivPreview);
        this.primaryIcon = (ImageView) itemView.findViewById(R.id.ivPremium);
        this.secondaryIcon = (ImageView) itemView.findViewById(R.id.ivLock);
        this.learnerCountLabel = (TextView) itemView.findViewById(R.id.tvDescription);
        this.trophyIcon = (ImageView) itemView.findViewById(R.id.statusIcon);
        this.ratingCountLabel = (TextView) itemView.findViewById(R.id.tvRatingCount);
        this.ratingBar = (RatingBar) itemView.findViewById(R.id.rbRating);
        this.urlResolver = imageUrlBuilder;
        this.levels = levels;
        this.countFormat = countFormat;
        this.clickListener = coursesClickListener;
        this.language = languageStr;
        this.languageMode = languageModes;
    }

    @Override
    public final void bind(ContentItem contentItem) {
        CourseItemModel courseItemModel = (CourseItemModel) contentItem;
        Long l = courseItemModel.getId();
        long longValue = l.longValue();
        badgeView.setVisibility(View.VISIBLE);


        String imageType = "course";
        // The image URL depends only on the course id and the fixed type, so every bind of the
        // same course requests the same image.
        String imageUrl = urlResolver.buildImageUrl(longValue, imageType);

        thumbnail.setImageURI(imageUrl);
        badgeView.setVisibility(View.GONE);
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_course_small, 0, 0, 0);

        boolean showIcon = false;
        // With userState 1 the premium marker is shown through secondaryIcon, otherwise through
        // primaryIcon; in both branches the other icon is hidden, so at most one of them is
        // visible, and only for a premium course.
        if (FluentUApplication.userState == 1) {
            View view = this.secondaryIcon;

            if (courseItemModel.isPremium()) {
                showIcon = true;
            }

            view.setVisibility((showIcon) ? View.VISIBLE : View.GONE);
            this.primaryIcon.setVisibility(View.GONE);
        } else {
            ImageView imageView = this.primaryIcon;

            if (courseItemModel.isPremium()) {
                showIcon = true;
            }

            imageView.setVisibility((showIcon) ? View.VISIBLE : View.GONE);
            this.secondaryIcon.setVisibility(View.GONE);
        }

        this.progressBar.setVisibility(View.VISIBLE);

        FuProgress progress = courseItemModel.getProgress();
        int percent = 0;
        int progressDrawable = R.drawable.browse_progress_light_green;
        if (progress != null) {
            Float learned = progress.getLearned();
            Float strength = progress.getStrength();
            if (learned == null) {
                learned = 0.0f;
            }
            if (strength == null) {
                strength = 0.0f;
            }
            // Until learned reaches 100 the bar shows learned, after that it shows strength, and
            // intValue truncates. Example: learned 73.6 gives 73; learned 100 and strength 42
            // gives 42.
            percent = learned.floatValue() < 100.0f ? learned.intValue() : strength.intValue();

            // Learned not exactly 100 hides the icon and keeps light green; learned 100 with
            // strength 100 shows the done icon on dark green; learned 100 with lower strength
            // shows the progress icon on orange.
            if (learned.floatValue() != 100.0f) {
                this.trophyIcon.setVisibility(View.GONE);
                // Clearing the image keeps a recycled holder from carrying a previous course's
                // icon.
                this.trophyIcon.setImageBitmap(null);
            } else if (strength.floatValue() == 100.0f) {
                this.trophyIcon.setVisibility(View.VISIBLE);
                ImageView imageView3 = this.trophyIcon;
                imageView3.setImageDrawable(ContextCompat.getDrawable(imageView3.getContext(), R.drawable.ic_content_status_done));
                progressDrawable = R.drawable.browse_progress_dark_green;
            } else {
                this.trophyIcon.setVisibility(View.VISIBLE);
                ImageView imageView4 = this.trophyIcon;
                imageView4.setImageDrawable(ContextCompat.getDrawable(imageView4.getContext(), R.drawable.ic_content_status_progress));
                progressDrawable = R.drawable.browse_progress_orange;
            }
        } else {
            // With no progress the target is 0 and the bar takes the light green drawable.
            this.trophyIcon.setVisibility(View.GONE);
            this.trophyIcon.setImageBitmap(null);
        }

        ProgressBar progressBarVar = this.progressBar;
        progressBarVar.setProgressDrawable(ContextCompat.getDrawable(progressBarVar.getContext(), progressDrawable));
        // The bar is animated only when the target differs from the current value. If the id tag
        // shows this holder last showed another course, the animation starts from 0 instead of
        // that course's progress.
        if (percent != this.progressBar.getProgress()) {
            // Example: rebinding the same course with the bar at 40 and a new percent of 60 runs
            // 40 to 60 over 300 ms; a different course with the bar at 40 runs 0 to 60.
            ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{l.equals(this.progressBar.getTag(R.id.content_progress_key)) ? this.progressBar.getProgress() : 0, percent});

            ofInt.setDuration(300);
            ofInt.addUpdateListener(new ProgressAnimatorListener(this));
            if (!ofInt.isRunning()) {
                ofInt.start();
            }
        }
        // These tags are read on the next bind, and the id tag also by
        // CoursesAdapter.onViewAttachedToWindow.
        this.progressBar.setTag(R.id.progress_value_tag, percent);
        this.progressBar.setTag(R.id.content_progress_key, l);


        // Rating bar and count appear only when at least one rating exists; a count of 12 shows as
        // "(12)".
        if (courseItemModel.getRatingCount() > 0) {
            this.ratingCountLabel.setVisibility(View.VISIBLE);
            TextView textView2 = this.ratingCountLabel;

            textView2.setText(String.format("(%d)", courseItemModel.getRatingCount()));
            this.ratingBar.setVisibility(View.VISIBLE);
            this.ratingBar.setRating(courseItemModel.getRating());
        } else {
            this.ratingCountLabel.setVisibility(View.GONE);
            this.ratingBar.setVisibility(View.GONE);
        }

        String title = courseItemModel.getTitle();
        // Difficulty must lie from 1 to levels.length; difficulty 0 or one past the end throws
        // ArrayIndexOutOfBoundsException.
        String levelName = this.levels[courseItemModel.getDifficulty() - 1];
        // Holders created by CoursesAdapter get an empty language and mode -1, so they always take
        // the plain-text branch.
        if (!TextUtils.isEmpty(this.language)) {
            TextView textView3 = this.titleView;
            textView3.setText(TextUtils2.highlightMatches(this.languageMode, title, this.language));
            TextView textView4 = this.subtitleView;
            textView4.setText(TextUtils2.highlightMatches(this.languageMode, levelName, this.language));
        } else {
            this.titleView.setText(title);
            this.subtitleView.setText(levelName);
        }
        // The course's item count is passed as the only format argument.
        this.learnerCountLabel.setText(String.format(this.countFormat, courseItemModel.getItemsCount()));
        // The listener is replaced on every bind so a click carries the model now shown.
        this.itemView.setOnClickListener(new InbetweenClickListener(1, this, courseItemModel));
    }
}
