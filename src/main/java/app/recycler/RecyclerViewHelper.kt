/*
 * Adds row-click handling to a RecyclerView without adapter code. One helper per list is cached in
 * the view's tag, and each child attached while a click callback is set gets a shared listener.
 * That listener maps the tapped view to its adapter position. The four untyped listener fields are
 * plain storage for the screen.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.R

/**
 * Per-list helper kept in the RecyclerView's tag, so attach and addTo return the same helper for
 * the same list. It holds the screen's list callbacks and reports row clicks.
 */
class RecyclerViewHelper private constructor(val recyclerView: RecyclerView) {
    /** Status picked in the list (a position). */
    @JvmField var listener: Any? = null
    @JvmField var loadMoreListener: Any? = null
    @JvmField var multiActionHandler: Any? = null
    @JvmField var emptyViewListener: Any? = null
    /**
     * While null, newly attached rows get no click listener.
     */
    private var itemClickListener: ((RecyclerView, Int, View) -> Unit)? = null

    private val clickListener = View.OnClickListener { v ->
        val position = recyclerView.getChildAdapterPosition(v)
        // NO_POSITION comes back for a view no longer bound to an adapter item, such as one being
        // removed, so such taps are dropped.
        if (position != RecyclerView.NO_POSITION) {
            itemClickListener?.invoke(recyclerView, position, v)
        }
    }

    init {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Only rows attached after setOnItemClickListener get the listener; rows already
                // on screen are left as they are.
                if (itemClickListener != null) view.setOnClickListener(clickListener)
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    fun setOnItemClickListener(listener: (RecyclerView, Int, View) -> Unit): RecyclerViewHelper {
        itemClickListener = listener
        return this
    }

    companion object {
        @JvmStatic
        fun attach(recyclerView: RecyclerView): RecyclerViewHelper {
            // The as? cast yields null when the tag is unset or holds another type, so a new
            // helper is made and stored. A later call for the same list returns that cached
            // helper.
            return recyclerView.getTag(R.id.recycler_view_helper) as? RecyclerViewHelper
                ?: RecyclerViewHelper(recyclerView).also { recyclerView.setTag(R.id.recycler_view_helper, it) }
        }

        @JvmStatic
        fun addTo(recyclerView: RecyclerView): RecyclerViewHelper = attach(recyclerView)
    }
}
