/*
 * Colors the clickable part of the empty-state text with the pressed-tab color and no underline;
 * tapping it does nothing.
 */
package browse

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat as ContextColors
import com.galvenor.fluentu.R

class HighlightSpan(private val fragment: BrowseFragment) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // context!! throws if the span is drawn while the fragment is detached.
        val context: Context = fragment.context!!
        ds.color = ContextColors.getColor(context, R.color.background_tab_pressed)
    }

    override fun onClick(view: View) {
        //nothing to click
    }
}
