/*
 * Fills a caption-list row from a `ListItem`. The constructor looks up each view once. `bind` is
 * called per item and sets the lock or premium icon, the name, the caption and word counts, and a
 * click handler. Any `ContentItem` that is not a `ListItem` makes the cast throw.
 */
package app.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.browse.view.CaptionItemClickHandler
import com.galvenor.fluentu.utils.kotlin.gone as hide
import com.galvenor.fluentu.utils.kotlin.visible as show
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import app.courses.CoursesActionListener
import display.ContentItem
import display.ListItem
import java.util.Locale

class VocabCaptionViewHolder(itemView: View, myVocabItemClickListener: CoursesActionListener)
    : ItemViewHolder(itemView) {

    companion object {
        val viewType = 0
    }

    val nameText: TextView
    val captionsText: TextView
    val wordsText: TextView
    val itemsCountText: TextView

    val premiumIcon: ImageView
    val lockIcon: ImageView

    val clickListener = myVocabItemClickListener

    init {
        // Each lookup uses `!!`, so a layout missing any of these ids throws when the holder is
        // built.
        nameText = itemView.findViewById<TextView>(R.id.tvName)!!
        captionsText = itemView.findViewById<TextView>(R.id.tvCaptions)!!
        wordsText = itemView.findViewById<TextView>(R.id.tvWords)!!
        itemsCountText = itemView.findViewById<TextView>(R.id.tvItemsCount)!!

        premiumIcon = itemView.findViewById<ImageView>(R.id.ivPremium)!!
        lockIcon = itemView.findViewById<ImageView>(R.id.ivLock)!!
    }

    override fun bind(item: ContentItem) {

        val listItem = item as ListItem

        // When `retryCount` is exactly 1, the lock replaces the premium icon. For any other value,
        // `listItem.enabled` decides the premium icon and the lock is hidden.
        if(FluentUApplication.retryCount == 1) {
            premiumIcon.hide()
            lockIcon.show()
        }else {
            premiumIcon.visibility = if (listItem.enabled) View.VISIBLE else View.GONE
            lockIcon.hide()
        }

        nameText.text = listItem.text

        // captions count is hidden for status 0 and 3
        if (listItem.status == 0 || listItem.status == 3) {
            captionsText.hide()
        } else {
            // The caption count comes from `listItem.position` and is formatted with English
            // digits.
            captionsText.text = String.format(Locale.ENGLISH, itemView.context.getString(R.string.formatted_captions), listItem.position)
            captionsText.show()
        }

        wordsText.text = String.format(Locale.ENGLISH, itemView.context.getString(R.string.formatted_words), listItem.count)

        // Shows captions plus words; for example, position 4 and count 10 give "14".
        itemsCountText.text = "${listItem.position + listItem.count}"

        // A new handler replaces the one from the item this recycled holder showed before.
        itemView.setOnClickListener(CaptionItemClickHandler(this, listItem, 2))

    }

}
