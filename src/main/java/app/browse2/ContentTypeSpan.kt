/*
 * Clickable text span tied to a browse fragment. A click opens the drawer section for that
 * fragment's content type, and the span draws in the course title color with no underline.
 */
package app.browse2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.galvenor.fluentu.R

internal class ContentTypeSpan(val span: BaseBrowseFragment) : ClickableSpan() {

    override fun onClick(view: View) {
        val callbacks = span.contentPresenter
        // When there is no presenter, the click does nothing.
        if (callbacks != null) {
            // Section index for the content type, 0 when the type is unknown
            var category = 0
            when (span.contentType) {
                "Video" -> category = 1
                "Audio" -> category = 2
                "Flashcard" -> category = 3
            }
            callbacks.onDrawerItemClicked(category)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // span.context!! throws if the fragment is detached while the text is drawn.
        ds.color = ContextCompat.getColor(span.context!!, R.color.course_title)

    }

}
