/*
 * Backs a RecyclerView of search results that mixes course rows and content rows, picking each
 * row's holder from the item's listItemType. Callers replace rows through setItems, which runs a
 * DiffUtil pass. Progress lists from the database are merged into matching items in place, and
 * each changed row is then redrawn. Call init before rows bind, since it loads the level names and
 * the word-count format that content rows need. Content rows read the adapter's fields when they
 * bind, while course holders get their values once, when they are created.
 */
package com.galvenor.fluentu.ui.main_flow.search.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.FuProgress
import com.galvenor.fluentu.ui.custom.listeners.OnItemClickListener
import com.galvenor.fluentu.ui.custom.listeners.OnItemCourseClickListener
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.courses.adapter.CoursesViewHolder
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.diff_util.ContentDiffCallback
import timber.log.Timber

class ContentListAdapter(private val imageUrlBuilder: ImageUrlBuilder) : RecyclerView.Adapter<BaseViewHolder>(), SearchListAdapter<ListItem> {

    /**
     * The one list behind every position, count and lookup. getContentModels hands out this same
     * list, so outside edits must be followed by a notify call.
     */
    private val originalContentList: MutableList<ListItem> = ArrayList()
    /**
     * Resolved once at construction from the builder's context, then shared by both row kinds for
     * search highlighting.
     */
    private val highlightColor = ContextCompat.getColor(imageUrlBuilder.context, R.color.colorPrimary)

    private var itemClickListener: OnItemCourseClickListener? = null
    private var onItemClickListener: OnItemClickListener? = null

    private var levelsArray: Array<String>? = null
    private var formattedNewWordsText: String? = null
    private var highlightQuery: String? = null

    /**
     * Starts as true, so premium badges can show until setUserInfo says otherwise.
     */
    private var freeplan = true

    fun setHiglightQuery(highlightQuery: String?) {
        this.highlightQuery = highlightQuery
    }

    fun init(context: Context) {
        val resources = context.resources
        levelsArray = resources.getStringArray(R.array.levels_array)
        formattedNewWordsText = context.getString(R.string.formatted_items)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).listItemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // view type 5 is a course row, everything else is a content row
        return if (viewType == 5) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_content_rating, parent, false)
            // The query, listeners and arrays are passed by value here, so a later setter call
            // only reaches course holders created after it.
            CoursesViewHolder(view, imageUrlBuilder, levelsArray, formattedNewWordsText, itemClickListener, highlightQuery, highlightColor)
        } else {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_result_content, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindType(item, position)
    }

    fun setUserInfo(freeplan: Boolean) {
        this.freeplan = freeplan
    }

    fun getItem(position: Int): ListItem {
        return originalContentList[position]
    }

    fun getContentModels(): List<ListItem> {
        return originalContentList
    }

    /**
     * Each content row is checked against every progress entry. Flashcard rows match on the
     * entry's flashcard id and other rows on its content id. A null learned or strength value
     * becomes 0. If several entries match, the last one wins and the row is notified once per
     * match.
     */
    fun setProgresses(progress: List<FuProgress>) {
        for (i in originalContentList.indices) {
            // view type 4 is a content row
            if (originalContentList[i].listItemType == 4) {
                val model = originalContentList[i] as BrowseContentModel
                for (fuProgress in progress) {
                    if (model.contentType == "Flashcard" && fuProgress.flashcard != null && model.id == fuProgress.flashcard.toLong() ||
                            model.contentType != "Flashcard" && fuProgress.content != null && model.id == fuProgress.content.toLong()) {
                        model.setLearnedProgress(if (fuProgress.learned == null) 0f else fuProgress.learned.toFloat())
                        model.setStrengthProgress(if (fuProgress.strength == null) 0f else fuProgress.strength.toFloat())
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Matches on the course id, and only for CourseItemModel rows. Any row whose id matches an
     * entry gets that entry and a redraw.
     */
    fun setCourseProgresses(progress: List<FuProgress>) {
        for (i in originalContentList.indices) {
            val item = originalContentList[i]
            for (fuProgress in progress) {
                if (fuProgress.course != null && item.id == fuProgress.course.toLong() && item is CourseItemModel) {
                    item.setProgress(fuProgress)
                    notifyItemChanged(i)
                }
            }
        }
    }

    override fun setItems(items: List<ListItem>) {
        Timber.d("setItems %s", items.size)
        // The diff is computed before the list is replaced, so it still sees the old rows. The
        // updates are sent only after the swap, so the RecyclerView reads the new contents.
        val result = DiffUtil.calculateDiff(ContentDiffCallback(items, originalContentList))
        originalContentList.clear()
        originalContentList.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return originalContentList.size
    }

    fun setCourseItemClickListener(itemClickListener: OnItemCourseClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    protected inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var tvName: TextView
        var tvLevel: TextView
        var tvPreview: TextView
        var pbProgress: ProgressBar
        var ivPreview: SimpleDraweeView
        var ivPremium: ImageView
        var tvDescription: TextView
        var ivContentLearned: ImageView
        var tvRatingCount: TextView
        var rbRating: RatingBar
        var ivLock: ImageView

        /**
         * Content rows are assumed to hold a BrowseContentModel. Any other item type here fails
         * the cast.
         */
        override fun bindType(item: ListItem, position: Int) {
            applyData(item as BrowseContentModel, position)
        }

        fun applyData(browseContentModel: BrowseContentModel, index: Int) {
            val id = browseContentModel.id
            val contentType = browseContentModel.contentType
            // A missing duration shows as "0".
            val duration = if (browseContentModel.duration == null) "0" else browseContentModel.duration
            setContentTypeInfo(contentType, id, duration)
            // When userState equals 1, the lock shows for all but popular content and the premium
            // badge stays hidden. Otherwise the lock is hidden and the badge shows only for
            // premium content on a free plan.
            if (FluentUApplication.userState == 1) {
                ivLock.visibility = if (browseContentModel.isPopularContent()) View.GONE else View.VISIBLE
                ivPremium.visibility = View.GONE
            } else {
                ivLock.visibility = View.GONE
                if (browseContentModel.isPremium() && freeplan) {
                    ivPremium.visibility = View.VISIBLE
                } else {
                    ivPremium.visibility = View.GONE
                }
            }
            setProgress(browseContentModel, id)
            // Ratings show only when both the count and the value are positive. For example, a
            // count of 12 shows as "(12)" next to the stars.
            if (browseContentModel.ratingCount > 0 && browseContentModel.rating > 0) {
                tvRatingCount.visibility = View.VISIBLE
                val ratingText = String.format("(%d)", browseContentModel.ratingCount)
                tvRatingCount.text = ratingText
                rbRating.visibility = View.VISIBLE
                rbRating.rating = browseContentModel.rating
            } else {
                tvRatingCount.visibility = View.GONE
                rbRating.visibility = View.GONE
            }
            val name = browseContentModel.title
            // Needs init to have run first, or the non-null assertion throws.
            val wordsCountStr = String.format(formattedNewWordsText!!, browseContentModel.wordsCount)
            // Difficulty is 1-based: difficulty 1 reads levelsArray[0].
            val level = levelsArray!![browseContentModel.difficulty - 1]
            // An empty or null query shows plain text, and any other query highlights its matches
            // in the title and level.
            if (!TextUtils.isEmpty(highlightQuery)) {
                tvName.text = Utils.highlightText(name, highlightQuery, highlightColor)
                tvLevel.text = Utils.highlightText(level, highlightQuery, highlightColor)
            } else {
                tvName.text = name
                tvLevel.text = level
            }
            if (browseContentModel.wordsCount > 0) {
                tvDescription.text = wordsCountStr
                tvDescription.visibility = View.VISIBLE
            } else {
                tvDescription.visibility = View.GONE
            }
            // The listener is looked up at click time, so it must be set before the first tap or
            // the assertion throws. Index is the position at bind time.
            itemView.setOnClickListener { onItemClickListener!!.onItemClick(index, browseContentModel, ivPreview, tvName, ivPremium, ivContentLearned, ivPremium) }
        }

        /**
         * Flashcards use the deck image and hide the duration. Video and audio use the content
         * image, show the duration and differ only in their icon. Any other type sets nothing, so
         * the row keeps what a previous binding left.
         */
        private fun setContentTypeInfo(contentType: String, id: Long, duration: String) {
            when (contentType) {
                "Flashcard" -> {
                    ivPreview.setImageURI(imageUrlBuilder.getAndroidImageUrl(id, "deck"))
                    tvPreview.visibility = View.GONE
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flashcard, 0, 0, 0)
                }
                "Video" -> {
                    tvPreview.visibility = View.VISIBLE
                    ivPreview.setImageURI(imageUrlBuilder.getAndroidImageUrl(id, "content"))
                    tvPreview.text = duration
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
                }
                "Audio" -> {
                    tvPreview.visibility = View.VISIBLE
                    ivPreview.setImageURI(imageUrlBuilder.getAndroidImageUrl(id, "content"))
                    tvPreview.text = duration
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_listen, 0, 0, 0)
                }
            }
        }

        /**
         * Fully learned and full strength gives the green badge on a light-green bar. Fully
         * learned with lower strength gives the orange bar and the other badge. Anything below 100
         * learned hides the badge.
         */
        private fun setProgress(browseContentModel: BrowseContentModel, id: Long) {
            val learned = browseContentModel.learnedProgress
            val strength = browseContentModel.strengthProgress
            var progressDrawable = R.drawable.browse_progress_light_green
            if (learned == 100f) {
                if (strength == 100f) {
                    ivContentLearned.visibility = View.VISIBLE
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.context, R.drawable.badge_green_20))
                } else {
                    progressDrawable = R.drawable.browse_progress_orange
                    ivContentLearned.visibility = View.VISIBLE
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(ivContentLearned.context, R.drawable.badge_rfr_20))
                }
            } else {
                ivContentLearned.visibility = View.GONE
                ivContentLearned.setImageBitmap(null)
            }
            // The bar redraws only when the learned value differs from its current integer
            // progress. For example, a bar at 40 still tagged with this id animates 40 to 75 over
            // 300 ms. A bar last tagged with another id starts from 0, because the holder was
            // recycled.
            if (learned != pbProgress.progress.toFloat()) {
                pbProgress.progressDrawable = ContextCompat.getDrawable(pbProgress.context, progressDrawable)
                // animate from the current progress only when the bar still shows the same content
                val contentId = pbProgress.getTag(R.id.content_id)
                val animator = ValueAnimator.ofFloat((if (contentId !is Long || id != contentId) 0 else pbProgress.progress).toFloat(), learned)
                animator.duration = 300
                animator.addUpdateListener { animation -> pbProgress.progress = (animation.animatedValue as Float).toInt() }
                if (!animator.isRunning) animator.start()
            }
            pbProgress.setTag(R.id.progress_value, learned)
            // Tagging the id after animating lets the next bind tell whether this bar still shows
            // the same content.
            pbProgress.setTag(R.id.content_id, id)
        }

        init {
            // Each asserted lookup requires the item_search_result_content layout to hold every
            // one of these ids. A missing one throws when the holder is created.
            tvName = itemView.findViewById<TextView>(R.id.tvName)!!
            tvLevel = itemView.findViewById<TextView>(R.id.tvLevel)!!
            tvPreview = itemView.findViewById<TextView>(R.id.tvPreview)!!
            pbProgress = itemView.findViewById<ProgressBar>(R.id.pbProgress)!!
            ivPreview = itemView.findViewById<SimpleDraweeView>(R.id.ivPreview)!!
            ivPremium = itemView.findViewById<ImageView>(R.id.ivPremium)!!
            tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)!!
            ivContentLearned = itemView.findViewById<ImageView>(R.id.ivContentLearned)!!
            tvRatingCount = itemView.findViewById<TextView>(R.id.tvRatingCount)!!
            rbRating = itemView.findViewById<RatingBar>(R.id.rbRating)!!
            ivLock = itemView.findViewById<ImageView>(R.id.ivLock)!!
        }
    }
}
