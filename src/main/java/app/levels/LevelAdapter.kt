/*
 * Binds a list of LevelItem entries to rows inflated from R.layout.level_item. Each row shows the
 * item's title and icon, plus a background that marks whether the item is selected. Rows are
 * recycled through a ViewHolder kept in the view's tag, so findViewById runs only when a row is
 * first inflated.
 */
package app.levels

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvenor.fluentu.R
import model.LevelItem

class LevelAdapter(context: Context, items: ArrayList<LevelItem>) : ArrayAdapter<LevelItem>(context, R.layout.level_item, items) {

    /**
     * This is the same list instance handed to the ArrayAdapter superclass, so getCount and
     * getItem see any later changes the caller makes to it.
     */
    val items: List<LevelItem> = items

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): LevelItem? {
        return items[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val levelItem = items[position]
        val view: View
        val vh: ViewHolder

        if (convertView == null) {
            view = inflater.inflate(R.layout.level_item, parent, false)
            vh = ViewHolder(view)
            // Storing the holder in the tag lets the else branch recover it from a recycled
            // convertView.
            view.tag = vh
        } else {
            view = convertView
            vh = convertView.tag as ViewHolder
        }

        vh.title.text = levelItem.title
        // The icon must be non-null; a null icon throws here.
        vh.icon.setImageResource(levelItem.icon!!)
        val context = view.context
        // Both branches assign a background because a recycled row still carries the one set for
        // its previous position.
        if (levelItem.isSelected) {
            view.background = ContextCompat.getDrawable(context, R.drawable.background_item_selection)
        } else {
            view.background = ContextCompat.getDrawable(context, R.drawable.background_item_unselectable)
        }

        return view
    }


    inner class ViewHolder(v: View) {
        var title: TextView = v.findViewById(R.id.tvTitle)
        var icon: ImageView = v.findViewById(R.id.ivItemIcon)
    }

}
