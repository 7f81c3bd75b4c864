/*
 * When the streak animation ends, sets the text view to the new streak number, then starts a 500
 * ms recolor transition over the fragment's container and swaps in a green oval background.
 */
package com.galvenor.fluentu.ui.daily_goal

import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.transition.TransitionManager
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.custom.anim.AnimationListenerAdapter
import com.transitionseverywhere.Recolor
import timber.log.Timber

class AchievementsFragmentAnimateStreakNumberClosure1x1 internal constructor(
    private val view: TextView,
    private val newStreakNumber: Int,
    private val fragment: AchievementsFragment
) : AnimationListenerAdapter() {

    override fun onAnimationEnd(animation: Animation) {
        Timber.d("animateStreakNumber end")
        view.text = newStreakNumber.toString()
        val transition = Recolor()
        transition.duration = 500
        // The delayed transition must begin before the background change so that change is
        // animated.
        TransitionManager.beginDelayedTransition(fragment.binding.container, transition)
        view.background =
            ResourcesCompat.getDrawable(view.resources, R.drawable.shape_green_oval, null)
    }
}
