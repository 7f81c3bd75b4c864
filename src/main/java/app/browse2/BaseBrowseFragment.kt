/*
 * Base fragment for browse screens that turns taps on content rows and section headers into
 * activity launches with shared-element transitions. Most view callbacks are empty here, so
 * subclasses override only what they need, and the content mode is fixed to "recently used".
 * openContent and openSection both build an ActivityOptionsCompat first, then pick a target
 * activity from the content type or the section position. onAttach sets contentPresenter to the
 * host activity, and ContentTypeSpan later reads it.
 */
package app.browse2

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.paging.PagedList
import app.browse.BaseContentFragment
import app.content2.ContentItem
import app.courses.CoursesActionListener
import app.drawer.DrawerItemListener
import display.ContentItem as ListItem
import app.ui.callbacks.ViewUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity

abstract class BaseBrowseFragment : BaseContentFragment(), CoursesActionListener {


    companion object {}


    override fun dismissDialog() {
    }

    override fun setProgress(status: Int) {
    }

    override fun showLoading() {
    }

    override fun refreshContent() {
    }


    override fun showCompleted() {
    }

    /**
     * Hook for extra JSON passed with Audio content; the default returns an empty string, and
     * BrowseFragment overrides it.
     */
    open fun getContentTypeJson(type: String) = ""

    override fun loadContent(listItems: PagedList<ListItem>) {

    }

    override final fun getContentMode(): String {
        return "recently used"
    }



    /**
     * Requires the fragment to be attached, because activity!! throws otherwise. The premium icon
     * joins the transition only when it is visible, so the shared elements are image, icon and
     * title, or just image and title.
     */
    final override fun openContent(contentModel: ContentItem, sharedImage: SimpleDraweeView, sharedText: TextView, premiumIcon: ImageView, contentStatusIcon: ImageView, lockIcon: ImageView) {

        val imagePair = Pair.create<View, String>(sharedImage, getString(R.string.transition_image))
        val titlePair = Pair.create<View, String>(sharedText, getString(R.string.transition_title))

        val options: ActivityOptionsCompat

        if (premiumIcon.visibility == View.VISIBLE) {

            val iconPair = Pair.create<View, String>(premiumIcon, getString(R.string.transition_icon))

            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, imagePair, iconPair, titlePair)

        } else {

            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, imagePair, titlePair)
        }

        val adapterStatusString = contentModel.contentType

        // My Vocab and Flashcard open their own screens; every other type, Audio included, goes to
        // ContentDetailActivity after its type and id are set on that activity's class-level
        // fields.
        when (adapterStatusString) {

            "My Vocab" -> {

                val intent = InbetweenMyVocabActivity.newIntent(context)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Each branch hides the row's status icon just before starting the activity.
                ViewUtils.hide(contentStatusIcon)
                startActivity(intent, options.toBundle())
            }

            "Flashcard" -> {
                val flashcardIntent = InbetweenFlashcardActivity.createIntent(context, contentModel.primaryKey, false, false)
                flashcardIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.hide(contentStatusIcon)
                startActivity(flashcardIntent, options.toBundle())
            }

            "Audio" -> {

                // These fields are set before the intent is created and started; being
                // class-level, each later open replaces them.
                ContentDetailActivity.contentTypeExtra = "Audio"
                ContentDetailActivity.setContentId(contentModel.primaryKey)
                // Only this branch assigns contentIdsExtra; the else branch leaves whatever value
                // it already holds.
                ContentDetailActivity.contentIdsExtra = getContentTypeJson(adapterStatusString)

                val intent = ContentDetailActivity.createIntent(requireContext())!!
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.hide(contentStatusIcon)

                startActivity(intent, options.toBundle())
            }

            else -> {

                ContentDetailActivity.contentTypeExtra = adapterStatusString
                ContentDetailActivity.setContentId(contentModel.primaryKey)

                val intent = ContentDetailActivity.createIntent(requireContext())!!
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.hide(contentStatusIcon)

                startActivity(intent, options.toBundle())
            }

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host must implement DrawerItemListener; if it does not, the cast failure is only
            // printed and contentPresenter keeps its previous value.
            contentPresenter = context as DrawerItemListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

    }

    /**
     * Unlike openContent, this uses requireActivity, which throws a clear error when the fragment
     * is detached. Positions 0, 1 and 3 launch InbetweenMyVocabActivity, InbetweenRfrSetActivity
     * and AlreadyKnownActivity. Position 2 and any other value only build the options and start
     * nothing.
     */
    final override fun openSection(sharedText: TextView, premiumIcon: ImageView, sectionPosition: Int) {
        val titlePair = Pair.create<View, String>(sharedText, getString(R.string.transition_title))
        val options: ActivityOptionsCompat
        if (premiumIcon.visibility == View.VISIBLE) {
            val iconPair = Pair.create<View, String>(premiumIcon, getString(R.string.transition_icon))
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), titlePair, iconPair)
        } else {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), titlePair)
        }

        when (sectionPosition) {

            0 -> {
                val intent = InbetweenMyVocabActivity.newIntent(activity)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent, options.toBundle())
            }
            1 -> {
                val rfrSetIntent = InbetweenRfrSetActivity.newIntent(activity)
                rfrSetIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(rfrSetIntent, options.toBundle())
            }

            3 -> {
                val intent = AlreadyKnownActivity.buildIntent(activity)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent, options.toBundle())
            }
        }
    }

}
