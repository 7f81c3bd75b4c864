/*
 * Holds the buy button of a list row. `bind` ignores the item it is given and only wires the
 * button's click to a `DispatchClickListener` built from this holder and code 9.
 */
package app.menu

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.learnmode2.DispatchClickListener
import com.galvenor.fluentu.R
import display.ContentItem

class BuyButtonViewHolder(itemView: View): ItemViewHolder(itemView) {

    val buyButton:AppCompatButton = itemView.findViewById<AppCompatButton>(R.id.bBuy)!!

    override fun bind(item: ContentItem) {

        buyButton.setOnClickListener(DispatchClickListener(this, 9))
    }

    companion object {
        val viewType = 0
    }
}
