/*
 * Fills a vocab-set row from an `app.content2` `ContentItem`. Views are found once at
 * construction. `bind` is called per item and sets the icons, the word count and a click handler.
 * Passing any other `ContentItem` type makes the cast throw.
 */
package app.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galvenor.fluentu.utils.kotlin.gone as hide
import com.galvenor.fluentu.utils.kotlin.visible as show
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import app.courses.CoursesActionListener
import display.ContentItem
import app.content2.ContentItem as ContentModel2
import java.util.Locale

class VocabSetViewHolder(itemView: View, myVocabItemClickListener: CoursesActionListener)
    : ItemViewHolder(itemView) {

    @JvmField
    val nameText: TextView = itemView.findViewById(R.id.tvName)!!
    val wordsText: TextView = itemView.findViewById(R.id.tvWords)!!
    val itemsCountText: TextView = itemView.findViewById(R.id.tvItemsCount)!!

    @JvmField
    val premiumIcon: ImageView = itemView.findViewById(R.id.ivPremium)!!
    val lockIcon: ImageView = itemView.findViewById(R.id.ivLock)!!

    @JvmField
    val clickListener = myVocabItemClickListener

    override fun bind(item: ContentItem) {

        val contentModel: ContentModel2= item as ContentModel2

        // `retryCount` equal to 1 forces the lock. Otherwise `isPremium` alone decides whether the
        // premium icon shows.
        if(FluentUApplication.retryCount == 1) {
            premiumIcon.hide()
            lockIcon.show()
        }else {
            premiumIcon.visibility = if (contentModel.isPremium) View.VISIBLE else View.GONE
            lockIcon.hide()
        }

        wordsText.text = String.format(Locale.ENGLISH, itemView.context.getString(R.string.formatted_words), contentModel.wordsCount)

        // The count badge shows the bare word count (12 gives "12"), while `wordsText` shows it
        // through the formatted string.
        itemsCountText.text = "${contentModel.wordsCount}"

        // `ClickHandler` gets code 0, this holder and the item. A fresh one replaces the previous
        // handler on every bind.
        itemView.setOnClickListener(ClickHandler(0, this, contentModel))

    }

}
