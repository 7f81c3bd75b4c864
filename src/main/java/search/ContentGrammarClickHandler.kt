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
import content.ContentItem
import listeners.ListFragmentListener

/**
 * Handles clicks on content items, passing the search text
 * to ContentDetailActivity as grammar text.
 */
class ContentGrammarClickHandler(
    private val fragment: SearchFragment
) : ListFragmentListener {

    override fun onItemOpened(contentModel: ContentItem) {}

    override fun onItemRemoved(contentModel: ContentItem) {}

    override fun onItemSharedElements(
        content: ContentItem,
        sharedImage: SimpleDraweeView,
        sharedText: TextView,
        premiumIcon: ImageView,
        contentStatusIcon: ImageView,
        locked: ImageView
    ) {
        // Same routing as the plain content handler, except the search text is passed as
        // grammarText instead of a title highlight.
        val contentType: String = content.contentType
        val intent: Intent

        when (contentType) {
            "Audio" -> {
                // These static setters must run before createIntent reads them; the values persist
                // into later openings.
                ContentDetailActivity.contentType = "Audio"
                ContentDetailActivity.setContentId(content.primaryKey)
                // Only Audio sends the ids matching the current search text, as a Gson-serialised
                // list.
                ContentDetailActivity.contentIds = Gson().j(fragment.presenter.getIdsForText(fragment.etSearch.text.toString()))
                // Grammar text is set here but no title highlight, so a highlight left by an
                // earlier click is not cleared.
                ContentDetailActivity.grammarText = fragment.etSearch.text.toString()

                // Throws if the fragment has no context or createIntent returns null.
                intent = ContentDetailActivity.createIntent(fragment.context!!)!!
            }
            "Video" -> {
                ContentDetailActivity.contentType = "Video"
                ContentDetailActivity.setContentId(content.primaryKey)
                ContentDetailActivity.grammarText = fragment.etSearch.text.toString()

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
                ContentDetailActivity.contentType = contentType
                ContentDetailActivity.setContentId(content.primaryKey)
                ContentDetailActivity.grammarText = fragment.etSearch.text.toString()

                intent = ContentDetailActivity.createIntent(fragment.context!!)!!
            }
        }

        // Overwrites any flags from the factory with SINGLE_TOP alone.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Hidden before building the pairs; nothing here makes it visible again.
        contentStatusIcon.visibility = View.GONE

        val activityOptions = fragment.createTransitionPairs(sharedImage, sharedText, premiumIcon, contentStatusIcon)
        fragment.startActivity(intent, activityOptions.b())
    }

    override fun onSearchCleared() {}
}
