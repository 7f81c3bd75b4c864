/*
 * When a transition ends and animate is set, starts the question fragment's bubble animation with
 * arguments 500, 700 and false, passing index through.
 */
package app.learn.tasks

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment

class SWTransitionListener(
    private val animate: Boolean,
    private val swQuestionFragment: SWQuestionFragment,
    private val index: Boolean
) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        super.onTransitionEnd(transition)
        if (animate) {
            swQuestionFragment.animateBubble(500, 700, false, index)
        }
    }
}
