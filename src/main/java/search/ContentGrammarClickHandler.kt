/*
 * Launches the screen for a tapped search result, choosing the activity from the item's exact
 * contentType string and starting it with a shared-element transition. It works like
 * ContentClickHandler, except that detail launches store the search box text in
 * ContentDetailActivity.grammarHighlightExtra rather than passing it to setTitleHighlight. Those
 * values live in class-level fields on ContentDetailActivity, so each launch overwrites what the
 * previous one set.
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
 * Handles clicks on content items, passing the search text
 * to ContentDetailActivity as grammar text.
 */
class ContentGrammarClickHandler(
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

        // Unlisted types, including an empty string, go to the generic detail branch and are
        // passed on unchanged as the content type.
        when (contentType) {
            "Audio" -> {
                ContentDetailActivity.contentTypeExtra = "Audio"
                ContentDetailActivity.setContentId(content.primaryKey)
                // Audio alone also carries the presenter's ids for the current query, serialized
                // by Gson to a JSON array such as "[3,7]".
                ContentDetailActivity.contentIdsExtra = Gson().toJson(fragment.presenter.getIdsForText(fragment.etSearch.text.toString()))
                ContentDetailActivity.grammarHighlightExtra = fragment.etSearch.text.toString()

                // Throws if the fragment is detached, since context is then null, or if
                // createIntent returns null.
                intent = ContentDetailActivity.createIntent(fragment.context!!)!!
            }
            "Video" -> {
                ContentDetailActivity.contentTypeExtra = "Video"
                ContentDetailActivity.setContentId(content.primaryKey)
                ContentDetailActivity.grammarHighlightExtra = fragment.etSearch.text.toString()

                intent = ContentDetailActivity.createIntent(fragment.context!!)!!
            }
            "Flashcard" -> {
                // Flashcard, review and vocab destinations get nothing from the search text, and
                // only the flashcard intent receives the item's primaryKey.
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
                ContentDetailActivity.grammarHighlightExtra = fragment.etSearch.text.toString()

                intent = ContentDetailActivity.createIntent(fragment.context!!)!!
            }
        }

        // Overwrites the factory's flags, and SINGLE_TOP reuses a target already on top of the
        // task.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        contentStatusIcon.visibility = View.GONE

        val activityOptions = fragment.createTransitionPairs(sharedImage, sharedText, premiumIcon, contentStatusIcon)
        fragment.startActivity(intent, activityOptions.toBundle())
    }

    override fun onFinished() {}
}
