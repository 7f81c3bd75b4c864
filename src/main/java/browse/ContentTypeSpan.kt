/*
 * Clickable span in the empty-state text that turns the fragment's content type into a drawer
 * index for its content presenter, and draws without underline in the link color.
 */
package browse

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.galvenor.fluentu.R

internal class ContentTypeSpan(private val fragment: BrowseFragment2) : ClickableSpan() {
    override fun onClick(view: View) {
        // Does nothing once onDestroyView has cleared the presenter.
        if (fragment.contentPresenter != null) {
            val contentType = fragment.contentType
            val contentTypeVal: Int
            // Any value other than the three listed types, null included, maps to 0.
            contentTypeVal =
                when (contentType) {
                    "Video" -> {
                        1
                    }

                    "Audio" -> {
                        2
                    }

                    "Flashcard" -> {
                        3
                    }

                    else -> {
                        0
                    }
                }
            fragment.contentPresenter!!.onDrawerItemClicked(contentTypeVal)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // Requires the fragment to be attached whenever the span is drawn.
        ds.color = ContextCompat.getColor(fragment.context!!, R.color.link_color)
    }
}
