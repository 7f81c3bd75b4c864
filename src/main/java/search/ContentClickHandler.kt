/*
 * Turns a tapped search result into an activity launch: bindCard picks a destination from the
 * item's contentType string, builds the intent, then starts it from the fragment with a
 * shared-element transition. For detail screens it first writes the content type, the id and the
 * search box text (as a title highlight) into class-level fields on ContentDetailActivity. These
 * values are therefore shared state that each launch overwrites. The other three listener
 * callbacks do nothing.
 */
package search

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity
import com.google.gson.Gson
import app.content2.ContentItem
import app.ui.scroll.ListFragmentListener

/**
 * Handles clicks on content items (Audio, Video, Flashcard, etc.)
 * and navigates to the appropriate screen.
 */
class ContentClickHandler(
    private val fragment: SearchFragment
) : ListFragmentListener {

    override fun onItemSelected(contentModel: ContentItem) {}

    override fun onItemDeleted(contentModel: ContentItem) {}

    override fun bindCard(
        content: ContentItem,
        sharedImage: SimpleDraweeView,
        sharedText: TextView,
        premiumIcon: ImageView,
        contentStatusIcon: ImageView,
        locked: ImageView
    ) {
        val contentType: String = content.contentType
        val intent: Intent

        // Matching is exact and case-sensitive, and any string not listed, including an empty one,
        // falls through to the generic detail branch below.
        when (contentType) {
            "Audio" -> {
                ContentDetailActivity.contentTypeExtra = "Audio"
                ContentDetailActivity.setContentId(content.primaryKey)
                // Only Audio also sends the ids the presenter returns for the current search text,
                // serialized by Gson to a JSON array, so ids 3 and 7 become "[3,7]".
                ContentDetailActivity.contentIdsExtra = Gson().toJson(fragment.presenter.getIdsForText(fragment.etSearch.text.toString()))
                ContentDetailActivity.setTitleHighlight(fragment.etSearch.text.toString())

                // Both !! throw if the fragment is detached, since its context is then null, or if
                // createIntent returns null.
                intent = ContentDetailActivity.createIntent(fragment.context!!)!!
            }
            "Video" -> {
                ContentDetailActivity.contentTypeExtra = "Video"
                ContentDetailActivity.setContentId(content.primaryKey)
                ContentDetailActivity.setTitleHighlight(fragment.etSearch.text.toString())

                intent = ContentDetailActivity.createIntent(fragment.context!!)!!
            }
            "Flashcard" -> {
                intent = InbetweenFlashcardActivity.createIntent(
                    fragment.context,
                    content.primaryKey,
                    false,
                    false
                )
            }
            "Ready For Review" -> {
                intent = InbetweenRfrSetActivity.newIntent(fragment.context)
            }
            "My Vocab" -> {
                intent = InbetweenMyVocabActivity.newIntent(fragment.context)
            }
            else -> {
                ContentDetailActivity.contentTypeExtra = contentType
                ContentDetailActivity.setContentId(content.primaryKey)
                ContentDetailActivity.setTitleHighlight(fragment.etSearch.text.toString())

                intent = ContentDetailActivity.createIntent(fragment.context!!)!!
            }
        }

        // Assignment replaces any flags the factory set. With SINGLE_TOP, an instance of the
        // target already at the top of the task receives onNewIntent instead of a new one being
        // created.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        contentStatusIcon.visibility = View.GONE
        val activityOptions = fragment.createTransitionPairs(sharedImage, sharedText, premiumIcon, contentStatusIcon)
        fragment.startActivity(intent, activityOptions.toBundle())
    }

    override fun onFinished() {}
}
