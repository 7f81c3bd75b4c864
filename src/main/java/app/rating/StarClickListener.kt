/*
 * Click handler for one rating star, built with that star's zero-based index.
 */
package app.rating

import android.view.View

/**
 * A tap on star index selects that many stars plus one (the third star gives 3) and enables
 * sending.
 */
class StarClickListener(private val fragment: RatingFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.btnRateSend.isEnabled = true
        // Passes a one-based count, so index 0 highlights one star.
        fragment.highlightStars(index + 1)
    }
}
