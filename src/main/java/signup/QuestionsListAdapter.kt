/*
 * Shows a list of LevelItem answers, one row each, with a title, an optional icon and a background
 * that depends on whether the item is selected. Rows are recycled through a ViewHolder stored in
 * each view's tag.
 */
package signup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.galvenor.fluentu.R
import compat.ColorHelper
import model.LevelItem
import java.util.ArrayList

/**
 * The adapter reads from the same questions list it passes to its parent, so changes to that list
 * show up after the list is refreshed.
 */
class QuestionsListAdapter(context: Context, private val questions: ArrayList<LevelItem>)
    : ArrayAdapter<LevelItem>(context, 2131558666, questions) {

    /**
     * Created once from the constructor context and reused for every new row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return questions.size
    }

    override fun getItem(position: Int): LevelItem {
        return questions[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = questions[position]
        val holder:ViewHolder
        val view:View
        // A new row is inflated only when there is no view to recycle. Its holder is stored in the
        // tag so later calls can skip the findViewById lookups.
        if (convertView == null) {
            view = inflater.inflate(2131558666, parent, false)
            holder= ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.title.text = item.title
        val icon = item.icon
        // An item with a null icon hides the ImageView. Recycled rows need this because they may
        // still show a previous item's icon.
        icon?.let {
            holder.icon.setImageResource(icon)
            holder.icon.visibility = View.VISIBLE
        } ?: run {
            holder.icon.visibility = View.GONE
        }
        // selected answers get a highlighted background
        view.background = if (item.selected) {
            ColorHelper.ThemeDrawables.drawable(view.context, 2131231599)
        } else {
            ColorHelper.ThemeDrawables.drawable(view.context, 2131231598)
        }
        return view
    }

    /**
     * Looks up the title and icon views of one row once, when that row is inflated.
     */
    inner class ViewHolder(v:View) {
        val title: TextView = v.findViewById(R.id.tvTitle)
        val icon: ImageView = v.findViewById(R.id.ivItemIcon)
    }
}
