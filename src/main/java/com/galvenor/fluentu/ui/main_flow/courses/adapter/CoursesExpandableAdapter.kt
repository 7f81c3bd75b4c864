/*
 * Drives a RecyclerView that shows course header rows, course content rows and a buy-subscription
 * row from one flat list of ListItem, choosing the row kind from each item's listItemType. init
 * must run before any other call, since it creates the backing list that every other method reads.
 * setItems replaces the whole list, while setCourseProgresses and setContentsProgresses patch a
 * new FuProgress into the matching models and refresh only those rows. Each holder draws progress
 * from its model and tags its progress view with the value and id, and onViewAttachedToWindow
 * reads the content id tag back to tell the listener which content row came on screen.
 */
package com.galvenor.fluentu.ui.main_flow.courses.adapter

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ItemCourseContentBinding
import com.galvenor.fluentu.databinding.ItemCourseHeaderBinding
import com.galvenor.fluentu.db.dao.FuProgress
import com.galvenor.fluentu.ui.custom.listeners.OnItemCourseClickListener
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder
import com.galvenor.fluentu.ui.main_flow.BuySubscriptionViewHolder
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseContentModel
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseModel
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.utils.kotlin.gone
import com.galvenor.fluentu.utils.kotlin.visible
import javax.inject.Inject
import timber.log.Timber

/**
 * Backed by a single mutable list that is created in init and refilled in setItems, so the same
 * list object lives for the adapter's whole life.
 */
class CoursesExpandableAdapter @Inject constructor() : RecyclerView.Adapter<BaseViewHolder>() {

    private var levelsArray: Array<String>? = null
    private lateinit var originalContentList: MutableList<ListItem>
    private var formattedNewWordsText: String? = null
    /**
     * Handed to each holder when it is created, so setting a new listener later only reaches
     * holders created after that.
     */
    var itemClickListener: OnItemCourseClickListener? = null


    fun getItem(position: Int) = originalContentList[position]


    /**
     * The value returned here is the viewType that onCreateViewHolder switches on: 4 for content,
     * 6 for subscription, anything else for a header.
     */
    override fun getItemViewType(position: Int): Int {
        return originalContentList[position].listItemType
    }

    /**
     * Reads the content id that CourseContentHolder.setProgress stored as a tag during binding, so
     * this depends on the holder having been bound before it is attached.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CourseContentHolder) {
            // The tag is cast to Long because setProgress stores the model's Long id under
            // R.id.content_id.
            holder.binding.pbProgress.getTag(R.id.content_id).let {
                it as Long
                itemClickListener?.onItemAttached(it, holder)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            4 -> { // course content
                val binding = ItemCourseContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                CourseContentHolder(binding, itemClickListener)
            }
            6 -> { // buy subscription
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_buy_subscription, parent, false)
                BuySubscriptionViewHolder(view)
            }
            else -> {  // course header or any other type
                val binding = ItemCourseHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                CourseSectionHolder(binding, itemClickListener)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindType(originalContentList[position], position)
    }

    override fun getItemCount(): Int {
        return originalContentList.size
    }

    /**
     * RecyclerView uses this id only when stable ids are turned on; it is the model's own id.
     */
    override fun getItemId(position: Int): Long {
        return originalContentList[position].id
    }

    /**
     * Returns the backing list itself, so later setItems calls and progress updates show through
     * this reference.
     */
    val items: List<ListItem>
        get() = originalContentList


    /**
     * Clears before copying, then notifyDataSetChanged rebinds every visible row because no
     * per-item diff is computed.
     */
    fun setItems(models: List<ListItem>) {
        Timber.d("setItems %s", models.size)
        originalContentList.clear()
        originalContentList.addAll(models)
        notifyDataSetChanged()
    }

    /**
     * Must be called before setItems, getItemCount or any other access, or the lateinit list
     * throws UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        originalContentList = ArrayList()
        levelsArray = context.resources.getStringArray(R.array.levels_array)
        formattedNewWordsText = context.getString(R.string.formatted_items)
    }

    /**
     * Scans every row and applies the progress to each CourseModel whose id equals progress.course
     * converted with toLong. For example, with progress.course 12, the header with id 12L gets the
     * new progress and only its row is rebound. Rows whose progress already equals the new one are
     * skipped to avoid needless rebinds. Because the loop keeps going after a match, duplicate ids
     * are all updated.
     */
    fun setCourseProgresses(progress: FuProgress) {
        for (i in originalContentList.indices) {
            val item = originalContentList[i]
            if (item is CourseModel) {
                if (progress.course != null && item.id == progress.course!!.toLong()) {
                    if (item.progress == progress) continue
                    item.progress = progress
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Applies the progress to content rows whose id matches progress.content, or
     * progress.flashcard when the content id does not match. A flashcard progress therefore
     * reaches flashcard rows through the second branch.
     */
    fun setContentsProgresses(progress: FuProgress) {
        for (i in originalContentList.indices) {
            val item = originalContentList[i]
            if (item is CourseContentModel) {
                if (progress.content != null && item.id == progress.content!!.toLong()) {
                    if (item.progress == progress) continue
                    item.progress = progress
                    notifyItemChanged(i)
                } else if (progress.flashcard != null && item.id == progress.flashcard!!.toLong()) {
                    if (item.progress == progress) continue
                    item.progress = progress
                    notifyItemChanged(i)
                }

            }
        }
    }

    /**
     * Binds course header rows: a circular ring for learned percentage, a ready-for-review
     * variant, and lock or completion icons.
     */
    inner class CourseSectionHolder constructor(val binding: ItemCourseHeaderBinding,
                                                val itemClickListener: OnItemCourseClickListener?) : BaseViewHolder(binding.root) {


        override fun bindType(item: ListItem, position: Int) {

            if (item !is CourseModel) return

            //set progress
            val model = item
            // setProgress runs right after this and sets the visibility of progressTv and both
            // rings again from the progress value.
            if (model.loadingProgress) {
                binding.progressTv.visibility = View.INVISIBLE
                binding.circularDeterminativePb.visibility = View.INVISIBLE
                binding.circularDeterminativePbRfr.visibility = View.INVISIBLE
            } else {
                binding.circularDeterminativePb.visibility = View.VISIBLE
                binding.progressTv.visibility = View.VISIBLE
                binding.circularDeterminativePbRfr.visibility = View.INVISIBLE
            }
            setProgress(model.progress, model.id, model.premium)


            binding.tvName.text = model.name
            binding.tvTitle.text = model.title

            // The background is only replaced for a positive resource id, so a recycled view keeps
            // its previous background otherwise.
            if (model.colorRes != null && model.colorRes!! > 0) {
                binding.itemContentContainer.background = AppCompatResources.getDrawable(
                    binding.root
                        .context, model.colorRes!!
                )
            }

            // Premium headers show the lock and hide the percentage text and completion icon,
            // whatever the progress is.
            if (model.premium) {
                binding.imCourseHeaderLock.visibility = View.VISIBLE
                binding.progressTv.visibility = View.GONE
                binding.imCourseHeaderComplete.visibility = View.GONE
            } else {
                binding.imCourseHeaderLock.visibility = View.GONE
                if (model.progress != null
                    && (model.progress!!.learned > 0 || model.progress!!.strength > 0)
                ) {

                    // Complete only when both values are exactly 100; for example, learned 100
                    // with strength 90 keeps the percentage text and hides the check.
                    if (model.progress!!.learned == 100f && model.progress!!.strength == 100f) {
                        //strength ok
                        binding.progressTv.visibility = View.INVISIBLE
                        binding.imCourseHeaderComplete.visibility = View.VISIBLE
                    } else {
                        binding.progressTv.visibility = View.VISIBLE
                        binding.imCourseHeaderComplete.visibility = View.GONE
                    }
                } else {
                    binding.imCourseHeaderComplete.visibility = View.GONE
                }
            }

            itemView.setOnClickListener {
                // Only the item is passed; the other four listener arguments are always null for
                // header clicks.
                itemClickListener?.onItemClick(item, null, null, null, null)
            }
        }

        /**
         * Works out a whole-number percentage from learned and picks between the normal and
         * ready-for-review rings. For example, learned 99.7 truncates to 99. Learned 100 with
         * strength 60 sets showRfr, shows the ready-for-review status and swaps in the rfr ring.
         * Learned 100 with strength 100 hides the status and keeps the normal ring at 100.
         */
        private fun setProgress(progress: FuProgress?, id: Long, premium: Boolean) {
            var showRfr = false
            var progr = 0

            if (progress != null) {
                val learn = progress.learned ?: 0f
                val strength = progress.strength ?: 0f
                progr = learn.toInt()

                if (learn == 100f) {
                    //need check strength
                    if (strength != 100f) {
                        showRfr = true
                        binding.tvStatus.setText(R.string.ready_for_review)
                        binding.tvStatus.visibility = View.VISIBLE
                    } else {
                        //progress bar not needed
                        binding.tvStatus.visibility = View.GONE
                    }
                } else {
                    binding.tvStatus.visibility = View.GONE
                }
            } else {
                binding.tvStatus.visibility = View.GONE
            }

            // The status badge drawable is set even when tvStatus is hidden, so a recycled view
            // never keeps a stale badge.
            if (showRfr) {
                //show rfr drawable
                binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.badge_rfr_20, 0, 0, 0)
            } else {
                //show another badge
                binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.badge_green_20, 0, 0, 0)
            }

            binding.progressTv.visibility = if (progr == 0) View.INVISIBLE else View.VISIBLE
            binding.progressTv.text = "$progr%"

            if (progr != 0) {
                binding.progressTv.visibility = View.VISIBLE

                if (showRfr) {
                    binding.circularDeterminativePb.visibility = View.INVISIBLE
                    binding.circularDeterminativePbRfr.visibility = View.VISIBLE
                } else {
                    binding.circularDeterminativePbRfr.visibility = View.INVISIBLE
                    binding.circularDeterminativePb.visibility = View.VISIBLE
                }

            } else {
                // With no progress, premium headers still show the empty normal ring and free ones
                // hide it.
                binding.circularDeterminativePb.visibility = if (premium) View.VISIBLE else View.INVISIBLE
                binding.progressTv.visibility = View.GONE
                binding.circularDeterminativePbRfr.visibility = View.INVISIBLE
            }

            // Both rings are set together so switching between them later shows the same value.
            if (progr != binding.circularDeterminativePb.progress) {
                binding.circularDeterminativePb.progress = progr
                binding.circularDeterminativePbRfr.progress = progr
            }

            // Stores the shown percentage and course id on the ring so other code can read back
            // what this row displays.
            binding.circularDeterminativePb.setTag(R.id.progress_value, progr)
            binding.circularDeterminativePb.setTag(R.id.course_id, id)
        }
    }

    /**
     * Binds course content rows: a type icon before the title, a level badge, duration, a premium
     * marker, a thumbnail and a linear progress bar.
     */
    inner class CourseContentHolder constructor(val binding: ItemCourseContentBinding,
                                                val itemClickListener: OnItemCourseClickListener?)
        : BaseViewHolder(binding.root) {


        override fun bindType(item: ListItem, position: Int) {

            if (item !is CourseContentModel) return
            val model = item
            // setProgress below sets pbProgress visibility again from the progress.
            if (model.isLoadingProgress) {
                binding.pbProgress.visibility = View.INVISIBLE

            } else {
                binding.pbProgress.visibility = View.VISIBLE
            }

            setProgress(model.progress, model.id)
            val drawableResId: Int
            // Unknown type strings fall back to the audio icon.
            drawableResId = when (model.type) {
                "Audio" -> R.drawable.audio_type
                "Video" -> R.drawable.video_type
                "Flashcard" -> R.drawable.type_flashcard
                else -> R.drawable.audio_type
            }

            //type icon in front of the title
            val imageSpan: ImageSpan
            // The two leading spaces let the span replace the first character with the icon while
            // the second keeps a gap before the title.
            val spannableString = SpannableString("  " + model.title)
            // The centre alignment constant for ImageSpan is only available from Android Q, so
            // older versions use the default alignment.
            imageSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //api level 29
                ImageSpan(itemView.context, drawableResId, DynamicDrawableSpan.ALIGN_CENTER)
            } else {
                ImageSpan(itemView.context, drawableResId)
            }
            spannableString.setSpan(imageSpan, 0, 1, 0)
            binding.tvName.setText(spannableString, TextView.BufferType.SPANNABLE)


            //set Level image
            if (model.difficulty < 3) {
                binding.ivCourseLevel.setImageResource(R.drawable.course_level_beg)
            } else if (model.difficulty < 5) {
                binding.ivCourseLevel.setImageResource(R.drawable.course_level_interm)
            } else {
                binding.ivCourseLevel.setImageResource(R.drawable.course_level_adv)
            }

            if (model.duration != null) {
                binding.tvTimeLength.text = model.duration
                binding.tvTimeLength.visibility = View.VISIBLE
            } else {
                binding.tvTimeLength.visibility = View.GONE
            }

            if (model.premium) {
                binding.ivCourseContentPremium.visibility = View.VISIBLE
            } else {
                binding.ivCourseContentPremium.visibility = View.INVISIBLE
            }

            // An empty or null URL leaves whatever image the recycled view already had.
            if (!TextUtils.isEmpty(model.imageUrl)) {
                binding.imageView.setImageURI(model.imageUrl)
            }

            itemView.setOnClickListener {
                itemClickListener?.onItemClick(item, null, null, null, null)
            }
        }


        /**
         * Picks the bar drawable and status from learned and strength. Learned 100 with strength
         * below 100 uses the rfr bar and shows ready for review. Both at 100 shows completed with
         * a green badge and hides the bar. Otherwise the bar is shown only when the truncated
         * percentage is above 0, so learned 0.4 gives 0 and hides it.
         */
        private fun setProgress(progress: FuProgress?, id: Long) {
            var progressValue = 0
            if (progress != null) {
                var learned = progress.learned
                var strength = progress.strength
                if (learned == null) learned = 0f
                if (strength == null) strength = 0f
                progressValue = learned.toInt()
                var drawableResource = R.drawable.progress_course_content


                if (learned == 100f && strength != 100f) {
                    drawableResource = R.drawable.progress_rfr_course_content
                }

                val drawable = AppCompatResources.getDrawable(itemView.context, drawableResource)

                if (learned == 100f) {
                    //need check strength
                    if (strength == 100f) {
                        binding.progressStatus.setText(R.string.completed)
                        val completedDrawable = AppCompatResources.getDrawable(itemView.context,
                            R.drawable.badge_green_20)
                        binding.progressStatus.setCompoundDrawablesWithIntrinsicBounds(completedDrawable, null, null, null)
                        binding.progressStatus.visibility = View.VISIBLE
                        binding.pbProgress.visibility = View.GONE
                        binding.ivCourseRfr.gone()
                    } else {
                        //show rfr
                        binding.ivCourseRfr.visible()
                        binding.progressStatus.setText(R.string.ready_for_review)
                        binding.progressStatus.visibility = View.VISIBLE
                        // Clears the badge that the completed branch may have set on a recycled
                        // view.
                        binding.progressStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        binding.pbProgress.visibility = View.VISIBLE

                    }
                } else {
                    binding.ivCourseRfr.gone()
                    binding.progressStatus.visibility = View.GONE
                    if (progressValue == 0) {
                        binding.pbProgress.visibility = View.GONE
                    } else {
                        binding.pbProgress.visibility = View.VISIBLE
                    }

                }

                if (drawable != null) {
                    binding.pbProgress.progressDrawable = drawable
                }
            } else {
                binding.ivCourseRfr.gone()
                binding.progressStatus.visibility = View.GONE
                binding.pbProgress.visibility = View.GONE
            }

            // Skips the setter when the bar already shows this value.
            if (progressValue != binding.pbProgress.progress) {
                binding.pbProgress.progress = progressValue
            }
            binding.pbProgress.setTag(R.id.progress_value, progressValue)
            // onViewAttachedToWindow reads this content id back to tell the listener which content
            // row is on screen.
            binding.pbProgress.setTag(R.id.content_id, id)


        }
    }

}
