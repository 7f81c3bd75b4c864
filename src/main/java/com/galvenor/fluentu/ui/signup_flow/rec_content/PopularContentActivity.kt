/*
 * Shows a list of content items that the presenter loads, and opens the detail screen for the one
 * whose play button is tapped. The presenter is attached and asked to load in onCreate, delivers
 * results through showContents, and is detached in onDestroy. ContentAdapter binds thumbnail,
 * duration and play button, and reports a tap through the ContentCallback set as its listener. The
 * continue button only finishes this screen.
 */
package com.galvenor.fluentu.ui.signup_flow.rec_content

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ToolbarActivity
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivityPopularContentBinding
import com.galvenor.fluentu.db.dao.FContent
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity
import app.menu.ContentCallback
import dagger.android.AndroidInjection
import javax.inject.Inject
import com.galvenor.fluentu.utils.ImageUrlBuilder

class PopularContentActivity : ToolbarActivity(), PopularContentView, ContentCallback {
    private lateinit var binding: ActivityPopularContentBinding

    @Inject
    lateinit var presenter: PopularContentPresenter

    @Inject
    lateinit var imageUrlBuilder: ImageUrlBuilder

    private lateinit var adapter: ContentAdapter

    override fun inflateContentView(): View {
        binding = ActivityPopularContentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Finishing first still lets startActivity run, because the activity stays alive until this
     * callback returns. The content type, id and open-player flag are assigned to
     * ContentDetailActivity before createIntent, so they are in place when the intent is built.
     * The !! on the result throws if createIntent returns null.
     */
    override fun onContentSelected(content: FContent) {
        finish()
        ContentDetailActivity.contentTypeExtra = content.contentType
        ContentDetailActivity.contentIdExtra = content.pk.toLong()
        ContentDetailActivity.openPlayerExtra = true
        val intent = ContentDetailActivity.createIntent(
            applicationContext!!
        )
        startActivity(intent!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before the adapter is built, because ContentAdapter needs
        // imageUrlBuilder.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        adapter = ContentAdapter(imageUrlBuilder)
        adapter.listener = this
        // The view is attached before loadContents, so results can reach showContents.
        presenter.attachView(this)
        binding.rvContents.layoutManager = LinearLayoutManager(this)
        binding.rvContents.adapter = adapter
        binding.rvContents.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only items after the first get a 28dp top gap. A view whose position is unknown
                // (-1) gets none. At a density of 2.0, for example, 28dp becomes 56 pixels.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        28f,
                        applicationContext.resources.displayMetrics
                    ).toInt()
                }
            }
        })
        binding.btnContinue.setOnClickListener { finish() }
        presenter.loadContents()
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    override fun showContents(list: List<FContent>) {
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    class ContentAdapter(private val imageUrlBuilder: ImageUrlBuilder) :
        RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {
        var items: List<FContent> =
            ArrayList()
        var listener: ContentCallback? = null

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
            val content = items[position]
            // Each view is nullable, so a layout without one of the ids just skips that part of
            // the binding.
            if (holder.thumbnail != null) {
                holder.thumbnail!!.setImageURI(
                    Uri.parse(
                        imageUrlBuilder.getAndroidImageUrl(
                            content.pk.toLong(),
                            "content"
                        )
                    )
                )
            }
            if (holder.durationView != null) {
                holder.durationView!!.text = content.durationHMC
            }
            if (holder.playButton != null) {
                // The click captures the content of this bind. With no listener set, a tap does
                // nothing.
                holder.playButton!!.setOnClickListener { listener?.onContentSelected(content) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.learn_content_item, parent, false)
            return ContentViewHolder(view)
        }

        class ContentViewHolder(view: View) : RecyclerView.ViewHolder(
            view
        ) {
            var thumbnail: ImageView?
            var durationView: TextView?
            var playButton: ImageView?

            init {
                thumbnail = itemView.findViewById(R.id.thumbnail)
                durationView = itemView.findViewById(R.id.content_duration)
                playButton = itemView.findViewById(R.id.playButton)
            }
        }
    }

    companion object
}
