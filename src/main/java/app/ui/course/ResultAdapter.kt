/*
 * Feeds a RecyclerView with a mixed list in which view type 5 rows are course cards and every
 * other row is bound as a content entry. setItems swaps the whole list through a DiffUtil pass.
 * updateProgress and updateLearned patch matching rows in place and notify only those rows. The
 * configuration fields levelNames and countFormat must be set before any content entry binds,
 * because ContentViewHolder.bind dereferences them with !!. Course cards get the configuration
 * values as they stand when the holder is created.
 */
package app.ui.course

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater

import com.facebook.drawee.view.SimpleDraweeView
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.FuProgress

import app.content2.ContentItem as BrowseContentModel
import app.content.ProgressAnimationListener
import app.course.list.CourseItem
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel
import app.diff.ContentDiffCallback
import logging.Logger2
import app.menu.ItemViewHolder
import app.ui.scroll.CoursesUpdateListener
import app.ui.scroll.ListFragmentListener
import app.util.ImageUrlBuilder
import app.util.TextUtils2
import display.ContentItem
import com.galvenor.fluentu.ui.main_flow.search.adapter.SearchListAdapter

class ResultAdapter(@JvmField val imageUrlBuilder: ImageUrlBuilder) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SearchListAdapter<ContentItem> {
    /**
     * Backing list whose indices are the adapter positions, so it is only replaced wholesale in
     * setItems and otherwise changed through element fields.
     */
    @JvmField val items = ArrayList<ContentItem>()
    /**
     * Indexed by difficulty minus one, so difficulty 1 reads element 0.
     */
    @JvmField var levelNames: kotlin.Array<String>? = null
    @JvmField var countFormat: String? = null
    /**
     * When non-empty, matches in a content row's name and level are coloured with accentColor.
     */
    @JvmField var highlightText: String? = null
    @JvmField val accentColor = ContextCompat.getColor(imageUrlBuilder.context, R.color.colorAccent)
    /**
     * Read only when FluentUApplication.retryCount is not 1.
     */
    @JvmField var showPremium: Boolean = true
    @JvmField var coursesUpdateListener: CoursesUpdateListener? = null
    @JvmField var listFragmentListener: ListFragmentListener? = null

    /**
     * Compares every item with every progress whose course is non-null, with both ids truncated by
     * toInt(). Only CourseItemModel rows take the progress. If several progresses match one row,
     * each is assigned and notified in turn, so the last one wins.
     */
    fun updateProgress(progresses: List<FuProgress>) {
        for (i in items.indices) {
            val contentItem = items[i]
            for (progress in progresses) {
                if (progress.course != null) {
                    val courseId = contentItem.id
                    if (courseId.toInt() == progress.course!!.toInt()) {
                        if (contentItem is CourseItemModel) {
                            contentItem.progress = progress
                            notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only view type 4 rows are checked, cast to BrowseContentModel. Flashcards are matched on
     * progress.flashcard and all other types on progress.content, both as Long against primaryKey.
     */
    fun updateLearned(progresses: List<FuProgress>) {
        for (i in items.indices) {
            // view type 4 is a content entry
            if (items[i].viewType == 4) {
                val contentItem = items[i] as BrowseContentModel
                for (progress in progresses) {
                    // && binds tighter than ||, so this reads as two alternatives: a flashcard
                    // match or a non-flashcard match.
                    if (contentItem.contentType == "Flashcard" && progress.flashcard != null &&
                            contentItem.primaryKey == progress.flashcard!!.toLong() ||
                            (contentItem.contentType != "Flashcard" && progress.content != null &&
                                    contentItem.primaryKey == progress.content!!.toLong())) {
                        // A missing learned or strength value becomes 0, so the row shows empty
                        // progress.
                        contentItem.learned = progress.learned ?: 0f
                        contentItem.strength = progress.strength?.toFloat() ?: 0f
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun setItems(items: List<ContentItem>) {
        Logger2.log("setItems %s", items.size)

        // The diff must be computed while this.items still holds the old rows. Clearing first
        // would compare the new list against an empty one.
        val diffResult = DiffUtil.calculateDiff(ContentDiffCallback(items, this.items));
        this.items.clear();
        this.items.addAll(items)
        // Updates are dispatched only after the list swap, so rows rebound by the notifications
        // read the new contents.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 5 is a course card
        val holder: ItemViewHolder = if (viewType == 5) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_course, parent, false)
            // The card receives the current levelNames, countFormat, listener and highlightText.
            // Reassigning those fields later affects only cards created afterwards.
            CourseItem(view, imageUrlBuilder, levelNames, countFormat, coursesUpdateListener, highlightText, accentColor)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_content, parent, false)
            ContentViewHolder(view)
        }
        return holder
    }

    inner class ContentViewHolder(view: View) : ItemViewHolder(view) {
        /**
         * Each view is required by the !! checks, so item_content must contain every one of these
         * ids or holder creation fails.
         */
        @JvmField val nameView: TextView = itemView.findViewById(R.id.tvName)!!
        @JvmField val levelView: TextView = itemView.findViewById(R.id.tvLevel)!!
        @JvmField val previewView: TextView = itemView.findViewById(R.id.tvPreview)!!
        @JvmField val progressBar: ProgressBar = itemView.findViewById(R.id.pbProgress)!!
        @JvmField val previewImage: SimpleDraweeView = itemView.findViewById(R.id.ivPreview)!!
        @JvmField val premiumIcon: ImageView = itemView.findViewById(R.id.ivPremium)!!
        @JvmField val descriptionView: TextView = itemView.findViewById(R.id.tvDescription)!!
        @JvmField val contentLearnedIcon: ImageView = itemView.findViewById(R.id.ivContentLearned)!!
        @JvmField val ratingCountView: TextView = itemView.findViewById(R.id.tvRatingCount)!!
        @JvmField val ratingBar: RatingBar = itemView.findViewById(R.id.rbRating)!!
        @JvmField val lockIcon: ImageView = itemView.findViewById(R.id.ivLock)!!

        override fun bind(item: ContentItem) {
            item as BrowseContentModel
            val id = item.primaryKey
            val contentType = item.contentType

            // A missing duration is shown as "0" on video and audio previews.
            val duration = item.duration ?: "0"

            // Only these three types set the thumbnail, preview text and leading icon. Flashcards
            // use the "deck" image kind, and video and audio use "content".
            when (contentType) {
                "Flashcard" -> {
                    previewImage.setImageURI(imageUrlBuilder.buildImageUrl(id, "deck"))
                    previewView.visibility = View.GONE
                    nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deck, 0, 0, 0)
                }
                "Video" -> {
                    previewView.visibility = View.VISIBLE
                    previewImage.setImageURI(imageUrlBuilder.buildImageUrl(id, "content"))
                    previewView.text = duration
                    nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_svideo, 0, 0, 0)
                }
                "Audio" -> {
                    previewView.visibility = View.VISIBLE
                    previewImage.setImageURI(imageUrlBuilder.buildImageUrl(id, "content"))
                    previewView.text = duration
                    nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_saudio, 0, 0, 0)
                }
            }

            val retryCount = FluentUApplication.retryCount

            // In the retryCount == 1 state, the lock appears unless hasBestMatch and the premium
            // badge is hidden. Otherwise the lock is hidden and the badge shows only for premium
            // items while showPremium is true.
            if (retryCount == 1) {
                lockIcon.visibility = if (item.hasBestMatch) View.GONE else View.VISIBLE
                premiumIcon.visibility = View.GONE
            } else {
                lockIcon.visibility = View.GONE
                if (item.isPremium && showPremium) {
                    premiumIcon.visibility = View.VISIBLE
                } else {
                    premiumIcon.visibility = View.GONE
                }
            }
            val learned = item.learned
            val strength = item.strength
            // Until learned reaches 100 the bar tracks learned, and from then on it tracks
            // strength. For example, learned 100 with strength 40 gives 40 on the not-complete
            // drawable.
            val progress = if (learned < 100) learned else strength

            var drawableId = R.drawable.bg_pb_progress
            // The checks use exact float equality, so learned 99.9 still counts as not learned and
            // hides the icon.
            if (learned == 100f) {
                if (strength == 100f) {
                    drawableId = R.drawable.bg_pb_complete
                    contentLearnedIcon.visibility = View.VISIBLE
                    contentLearnedIcon.setImageDrawable(ContextCompat.getDrawable(contentLearnedIcon.context,
                            R.drawable.ic_pass_test))
                } else {
                    drawableId = R.drawable.bg_pb_level_not_complete
                    contentLearnedIcon.visibility = View.VISIBLE
                    contentLearnedIcon.setImageDrawable(ContextCompat.getDrawable(contentLearnedIcon.context,
                            R.drawable.ic_not_pass_test))
                }
            } else {
                contentLearnedIcon.visibility = View.GONE
                contentLearnedIcon.setImageBitmap(null)
            }

            // progressBar.progress is an Int, so a target of 42.5 against a bar at 42 still
            // animates.
            if (progress != progressBar.progress.toFloat()) {
                progressBar.progressDrawable = ContextCompat.getDrawable(progressBar.context, drawableId)
                val lastProgressId = progressBar.getTag(R.id.last_progress_id)
                // continue from the current progress only when the bar still shows the same item
                val oldValue =
                        (if (lastProgressId != null && lastProgressId is Long &&
                                (id == lastProgressId)) progressBar.progress.toFloat() else 0f)
                val animator = ValueAnimator.ofFloat(oldValue, progress)

                animator.duration = 300
                // Each animation frame is handed to ProgressAnimationListener together with this
                // holder.
                animator.addUpdateListener(ProgressAnimationListener(this, 3))
                if (!animator.isRunning) {
                    animator.start()
                }
            }
            // The tags are written on every bind, even without an animation, so the next bind can
            // tell whether it shows the same item.
            progressBar.setTag(R.id.last_progress, progress)
            progressBar.setTag(R.id.last_progress_id, id)

            val ratingCount = item.ratingCount
            val rating = item.rating
            // The rating appears only when both the count and the rating are positive, so a rated
            // item with count 0 stays hidden.
            if (ratingCount > 0 && rating > 0.0f) {
                ratingCountView.visibility = View.VISIBLE
                ratingCountView.text = String.format("(%d)", ratingCount)
                ratingBar.visibility = View.VISIBLE
                ratingBar.rating = rating
            } else {
                ratingCountView.visibility = View.GONE
                ratingBar.visibility = View.GONE
            }

            val name = item.title
            // The format runs for every item, so countFormat must be set even when wordsCount is 0
            // and the text stays hidden.
            val wordsCount = String.format(countFormat!!, item.wordsCount)
            // A difficulty of 0, or one above levelNames.size, throws an index exception.
            val level = levelNames!![item.difficulty - 1]

            // TextUtils.isEmpty treats null and "" alike, so both take the plain-text branch.
            if (!TextUtils.isEmpty(highlightText)) {
                nameView.text = TextUtils2.highlightMatches(accentColor, name, highlightText)
                levelView.text = TextUtils2.highlightMatches(accentColor, level, highlightText)
            } else {
                nameView.text = name
                levelView.text = level
            }

            if (item.wordsCount > 0) {
                descriptionView.text = wordsCount
                descriptionView.visibility = View.VISIBLE
            } else {
                descriptionView.visibility = View.GONE
            }
            // A new listener is built on each bind, so a recycled row always clicks through to the
            // item it currently shows.
            itemView.setOnClickListener(ContentClickListener(this@ResultAdapter, item, this))
        }
    }

}
