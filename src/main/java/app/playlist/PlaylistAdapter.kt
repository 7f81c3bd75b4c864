/*
 * Binds PlaylistRow values to inflated playlist_item views. Each holder looks up its child views
 * once. Each bind then fills the title, the item count, and either the cover image or a count
 * placeholder. It also attaches click handlers built around that row.
 */
package app.playlist

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.content.ItemClickListener
import app.learnmode2.QuestionActionListener
import com.facebook.drawee.view.SimpleDraweeView
import com.galvenor.fluentu.R

class PlaylistAdapter : RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder>() {
    var listener: PlaylistRowListener? = null
    var items: List<PlaylistRow> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.playlist_item, parent, false)
        return PlaylistViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val row = items[position]
        holder.titleView.text = row.title
        holder.subtitleView.text = holder.itemView.context.getString(R.string.item_count_plural, row.itemCount)

        // A null or empty imageUrl shows the placeholder with the count (itemCount 5 shows "5");
        // otherwise the image loads from the URL. Both branches set both visibilities because a
        // recycled holder keeps whatever its previous row left.
        if (TextUtils.isEmpty(row.imageUrl)) {
            holder.image.visibility = View.INVISIBLE
            holder.placeholder.visibility = View.VISIBLE
            holder.countView.text = row.itemCount.toString()
        } else {
            holder.image.setImageURI(row.imageUrl)
            holder.placeholder.visibility = View.INVISIBLE
            holder.image.visibility = View.VISIBLE
        }

        // Pinned rows, such as the presenter's favorites row, get no action button. GONE also
        // drops its layout space, unlike the INVISIBLE used above.
        holder.actionButton.visibility = if (row.pinned) View.GONE else View.VISIBLE

        // New handlers are made on every bind so they carry the row now at this position, not one
        // bound earlier.
        holder.itemView.setOnClickListener(ItemClickListener(4, this, row))
        holder.actionButton.setOnClickListener(QuestionActionListener(3, holder, row))
    }

    /**
     * Each lookup uses !!, so a layout missing any of these ids fails with a NullPointerException
     * when the holder is created.
     */
    inner class PlaylistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val placeholder: FrameLayout = itemView.findViewById(R.id.placeholder)!!
        val image: SimpleDraweeView = itemView.findViewById(R.id.image)!!
        val countView: TextView = itemView.findViewById(R.id.countView)!!
        val progress: ProgressBar = itemView.findViewById(R.id.progress)!!
        val iconFirst: ImageView = itemView.findViewById(R.id.iconFirst)!!
        val iconSecond: ImageView = itemView.findViewById(R.id.iconSecond)!!
        val actionButton: ImageView = itemView.findViewById(R.id.actionButton)!!
        val titleView: TextView = itemView.findViewById(R.id.titleView)!!
        val subtitleView: TextView = itemView.findViewById(R.id.subtitleView)!!
    }
}
