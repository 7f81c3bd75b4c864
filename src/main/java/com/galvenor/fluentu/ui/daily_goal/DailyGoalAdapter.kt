/*
 * Backs a RecyclerView of day cells, each showing a day label and a goal-state image, from an
 * internal list of DailyGoalDayModel. Callers either replace the whole list through a DiffUtil
 * pass or extend it with a delayed shift. Partial rebinds carry a Bundle payload and animate the
 * state image, reporting each finished animation to streakUpdateListener. Binding, items and both
 * setters all share the one backing list, and it changes only together with a notify call or
 * dispatched diff.
 */
package com.galvenor.fluentu.ui.daily_goal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.custom.anim.AnimationListenerAdapter
import com.galvenor.fluentu.utils.diff_util.StreakDiffUtilCallback

import timber.log.Timber

class DailyGoalAdapter : RecyclerView.Adapter<DailyGoalAdapter.ViewHolder>() {
    /**
     * Backing list read by every bind and by items; it is mutated only alongside a matching notify
     * call or dispatched diff.
     */
    private val goalDayModels: MutableList<DailyGoalDayModel> = mutableListOf()

    /**
     * Optional; when it is null, finished image animations are simply not reported.
     */
    var streakUpdateListener: StreakUpdateListener? = null

    /**
     * Computes the diff between the incoming and current lists, dispatches it, then swaps in the
     * new contents. The parameter is nullable, but the !! below throws on null, so callers must
     * pass a list; an empty list clears every row.
     */
    fun setGoalDayModels(goalDayModels: List<DailyGoalDayModel>?) {
        val diffCallback = StreakDiffUtilCallback(goalDayModels, this.goalDayModels)

        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Updates are dispatched before the backing list is replaced, but both happen within this
        // call, so the next layout pass binds against the new models.
        diffResult.dispatchUpdatesTo(this)

        this.goalDayModels.clear()
        this.goalDayModels.addAll(goalDayModels!!)
    }

    /**
     * Appends up to currentDayPosition models, each with its own insert notification, then
     * schedules the same number of removals from the front and scrolls at once, before those
     * removals run. For example, with currentDayPosition 3 and a long enough list, three rows are
     * appended now and three head rows go 200 ms later, so the row count ends where it began. Zero
     * or less adds and removes nothing.
     */
    fun setGoalDayModelsWithShift(dayModels: List<DailyGoalDayModel>, currentDayPosition: Int, recyclerView: RecyclerView?) {
        var i = 0
        val it = dayModels.listIterator()
        while (it.hasNext() && i < currentDayPosition) {
            i++
            goalDayModels.add(dayModels[i])
            notifyItemInserted(goalDayModels.size - 1)
        }
        i = 0
        while (i < currentDayPosition) {
            val index = it.nextIndex()
            // Each head is removed and announced together 200 ms later on the main thread, after
            // the insert notifications, so a layout in between sees the list it was told of.
            Handler(Looper.getMainLooper()).postDelayed({
                goalDayModels.removeAt(index)
                notifyItemRemoved(index)
            }, 200)
            i++
        }

        // Runs immediately, so it targets positions in the list that still includes the appended
        // rows; a null recyclerView skips the scroll.
        recyclerView?.scrollToPosition(currentDayPosition + 6)
    }

    /**
     * Exposes the backing list itself rather than a copy, so readers see later changes.
     */
    val items: List<DailyGoalDayModel> get() = goalDayModels

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_day_of_week, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.applyData(goalDayModels[position])
    }

    /**
     * With no payloads this falls back to the full bind. Otherwise only the first payload is used,
     * and it must be a Bundle or the cast throws. Its "state" int, which is 0 when the key is
     * absent, is handed to applyData as the earlier state, and an empty Bundle leaves the row
     * untouched.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val bundle = payloads[0] as Bundle
            if (bundle.size() != 0) {
                val newState = bundle.getInt("state")
                holder.applyData(goalDayModels[position], newState)
            }
        }
    }

    override fun getItemCount(): Int {
        return goalDayModels.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes construction throw if item_day_of_week lacks either view.
         */
        var ivGoalState: ImageView =
            itemView.findViewById(R.id.ivGoalState)!!
        var tvDay: TextView =
                itemView.findViewById(R.id.tvDay)!!

        fun setText(text: String?) {
            tvDay.text = text
        }

        /**
         * Maps states 0, 2 and 3 to an image with the label enabled, and state 1 to a grey circle
         * with the label disabled. Any other value changes nothing, so a recycled holder keeps its
         * previous image and enabled flag.
         */
        fun setImage(state: Int, oldState: Int) {
            when (state) {
                0 -> {
                    ivGoalState.setImageDrawable(
                            ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.ic_day_check
                            )
                    )
                    tvDay.isEnabled = true
                }
                1 -> {
                    ivGoalState.setImageDrawable(
                            ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.shape_circle_grey
                            )
                    )
                    tvDay.isEnabled = false
                }
                2 -> {
                    ivGoalState.setImageDrawable(
                            ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.shape_circle_91c85a
                            )
                    )
                    tvDay.isEnabled = true
                }
                3 -> {
                    ivGoalState.setImageDrawable(
                            ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.shape_circle_e55c5b
                            )
                    )
                    tvDay.isEnabled = true
                }
            }
        }

        /**
         * Animates a state change: the 0-to-1 case swaps in the grey image and shrinks it in
         * place, while every other pair fades the image out before the new one is set. Each branch
         * calls onImageAnimationEnd once, when its animation ends.
         */
        fun applyData(model: DailyGoalDayModel, oldState: Int) {
            setText(model.dayOfWeek)
            if (model.state == 1 && oldState == 0) {
                Timber.d("applyData ${model.state} oldState $oldState model ${model.dayOfWeek}")
                ivGoalState.setImageDrawable(
                        ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.shape_circle_grey_30dp
                        )
                )

                val shrink = ScaleAnimation(
                        1f, 0.5f, // Start and end values for the X axis scaling
                        1f, 0.5f, // Start and end values for the Y axis scaling
                        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                        Animation.RELATIVE_TO_SELF, 0.5f // Pivot point of Y scaling
                )
                shrink.duration = 500
                // Keeps the image at half size after the animation, until the view's animation is
                // cleared or replaced.
                shrink.fillAfter = true
                shrink.setAnimationListener(object : AnimationListenerAdapter() {
                    override fun onAnimationEnd(animation: Animation) {
                        streakUpdateListener?.onImageAnimationEnd()
                    }
                })

                ivGoalState.startAnimation(shrink)

            } else {
                // Without fillAfter, the view draws at full opacity again once setImage swaps the
                // image in onAnimationEnd.
                val fadeOut = AlphaAnimation(1f, 0f)
                fadeOut.duration = 500
                fadeOut.setAnimationListener(object : AnimationListenerAdapter() {
                    override fun onAnimationEnd(animation: Animation) {
                        setImage(model.state, oldState)
                        streakUpdateListener?.onImageAnimationEnd()
                    }
                })
                ivGoalState.startAnimation(fadeOut)
            }

        }

        /**
         * Binds instantly, with no animation and no listener callback; this is the path used by
         * full binds from onBindViewHolder.
         */
        fun applyData(model: DailyGoalDayModel) {
            setText(model.dayOfWeek)
            setImage(model.state, -1)
        }
    }
}
