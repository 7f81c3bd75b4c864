/*
 * Binds a list of ContentItem objects into rows of a RecyclerView, inflating the same row layout
 * for every holder and filling it from the item at the bound position. The items list and the
 * showMarks flag are public and are set from outside: the owning fragment replaces the list and
 * dispatches diff updates, and it sets showMarks, which bind reads on each call. For each row,
 * bind picks the image, subtitle and title icon by content type. It then colours and animates a
 * circular progress bar from the learned and strength values, and tags the bar with the item id so
 * a later rebind can tell whether the bar already showed that item.
 */
package app.contentlist;

import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import timber.log.Timber;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ItemClickListener;
import app.ui.scroll.ListFragmentListener;
import app.menu.ItemViewHolder;
import app.util.ImageUrlBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import java.util.ArrayList;

public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * Backing list that getItemCount, getItemId and onBindViewHolder all index into, so it must
     * change only together with a matching notify call, as the fragment does with a diff.
     */
    public ArrayList<ContentItem> items;
    /**
     * Read only at bind time, so a change reaches rows as they are next bound, not rows already on
     * screen.
     */
    public boolean showMarks;
    public ListFragmentListener listener;
    public ImageUrlBuilder mediaResolver;
    /**
     * Indexed by difficulty minus one in bind, so difficulty 1 maps to the first entry; a
     * difficulty of 0 or above the array length throws.
     */
    public String[] levelNames;
    /**
     * Read once in the constructor and filled in bind with wordsCount and subtitle respectively.
     */
    public String countFormat, scoreFormat;

    public ContentAdapter(FragmentActivity activity, ImageUrlBuilder mediaResolver) {
        this.mediaResolver = mediaResolver;
        levelNames = activity.getResources().getStringArray(R.array.array_filter_levels);
        items = new ArrayList<>();
        countFormat = mediaResolver.context.getString(R.string.item_count);
        scoreFormat = mediaResolver.context.getString(R.string.item_score);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Row ids come from the item's primary key, so an id follows its item when the list is
        // reordered.
        return items.get(position).primaryKey;
    }

    /**
     * Holders are always created as ViewHolder, a subclass of ItemViewHolder, so the cast holds
     * and the call reaches ViewHolder.bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout; attachToRoot is false so RecyclerView adds the row
        // itself while the parent's layout params still apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item, parent, false));
    }

    /**
     * Looks up the row's child views once per inflated row, so bind does no view lookups.
     */
    public final class ViewHolder extends ItemViewHolder {

        public ImageView premiumIcon, badgeView;
        public SimpleDraweeView imageView;
        public TextView titleView, typeView, subtitleView, countView, scoreView;
        public ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            typeView = itemView.findViewById(R.id.tv_type);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            progressBar = itemView.findViewById(R.id.progress_bar);
            imageView = itemView.findViewById(R.id.image_view);
            premiumIcon = itemView.findViewById(R.id.iv_free_indicator);
            countView = itemView.findViewById(R.id.tv_subtitle2);
            badgeView = itemView.findViewById(R.id.ic_badge_completed);
            scoreView = itemView.findViewById(R.id.tv_score);
        }

        @Override
        public final void bind(display.ContentItem listItem) {
            // The cast assumes this package's ContentItem is passed; any other subtype throws
            // ClassCastException.
            ContentItem item = (ContentItem) listItem;
            final Long id = item.primaryKey;
            final String contentType = item.contentType;
            final String duration = item.duration;
            int progressFill;

            // A type other than the three below leaves the image, subtitle visibility and title
            // icon as they were from the holder's previous item, and a null contentType throws.
            switch (contentType) {
                // Flashcards use the deck image and hide the subtitle; video and audio show the
                // duration and use the content image.
                case "Flashcard":
                    imageView.setImageURI(mediaResolver.buildImageUrl(id, "deck"));
                    subtitleView.setVisibility(View.GONE);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_type_card, 0, 0, 0);
                    break;
                case "Video":
                    subtitleView.setVisibility(View.VISIBLE);
                    imageView.setImageURI(mediaResolver.buildImageUrl(id, "content"));
                    subtitleView.setText(duration);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_type_video, 0, 0, 0);
                    break;
                case "Audio":
                    subtitleView.setVisibility(View.VISIBLE);
                    imageView.setImageURI(mediaResolver.buildImageUrl(id, "content"));
                    subtitleView.setText(duration);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_type_audio, 0, 0, 0);
                    break;
            }

            // The premium icon shows only when the item is premium and the adapter's showMarks
            // flag is set.
            if (item.isPremium && showMarks) {
                premiumIcon.setVisibility(View.VISIBLE);
            } else {
                premiumIcon.setVisibility(View.GONE);
            }

            float learned = item.learned;
            float strength = item.strength;
            // Until learned reaches 100 the bar shows learned, after that it shows strength:
            // learned 100 and strength 40 gives 40, learned 70 and strength 90 gives 70; the cast
            // truncates, so 99.9 becomes 99.
            int progressValue = (int) (learned < 100f ? learned : strength);

            // Purple with the done badge when both are 100, green with the in-progress badge when
            // only learned is 100, otherwise blue with the badge hidden and its image cleared, so
            // a recycled row keeps no badge from an earlier item.
            if (learned == 100 && strength == 100) {
                progressFill = R.drawable.circular_progress_purple;
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setImageDrawable(ContextCompat.getDrawable(badgeView.getContext(), R.drawable.ic_content_status_done));
            } else if (learned == 100) {
                progressFill = R.drawable.circular_progress_green;
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setImageDrawable(ContextCompat.getDrawable(badgeView.getContext(), R.drawable.ic_content_status_progress));
            } else {
                progressFill = R.drawable.circular_progress_blue;
                badgeView.setVisibility(View.GONE);
                badgeView.setImageBitmap(null);
            }

            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), progressFill));
            // An animation starts only when the target differs from the bar's current value; an
            // equal value leaves the bar untouched.
            if (progressValue != progressBar.getProgress()) {
                Timber.d("progressValue " + progressValue + " pbProgress.getProgress() " + progressBar.getProgress() + " id " + id);

                // animate from the current value only when the bar still shows the same item
                int fromProgress = id.equals(progressBar.getTag(R.id.key_id)) ? progressBar.getProgress() : 0;
                // Runs for 300 ms, and ProgressAnimListener writes each frame's value into this
                // holder's bar.
                ValueAnimator progressAnimator = ValueAnimator.ofInt(fromProgress, progressValue);
                progressAnimator.setDuration(300);
                progressAnimator.addUpdateListener(new ProgressAnimListener(this));

                if (!progressAnimator.isRunning()) {
                    progressAnimator.start();
                }
            }
            // Both tags are written after the comparison above, so the next bind of this holder
            // compares against this item's id.
            progressBar.setTag(R.id.key_value, progressValue);
            progressBar.setTag(R.id.key_id, id);


            titleView.setText(item.title);
            typeView.setText(levelNames[item.difficulty - 1]);
            countView.setText(String.format(countFormat, item.wordsCount));
            scoreView.setText(String.format(scoreFormat, item.subtitle));
            // The click listener is rebuilt on every bind so it carries the item now shown in the
            // row.
            itemView.setOnClickListener(new ItemClickListener(2, this, item));

        }
    }
}
