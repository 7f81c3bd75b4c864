/*
 * Drives the recently used content lists, leaving the user locale, completeRefresh and optionally
 * the audio ids to subclasses. On attach it keeps the hosting context as a DrawerBridge, which the
 * empty-view link later uses to open Browse at a section picked from contentType. Item taps build
 * shared-element transitions from the tapped views and then start a detail, My Vocab, rfr set or
 * already known activity with the single-top flag. Several list callbacks from the base class are
 * overridden here with empty bodies, so at this level they do nothing.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.paging.PagedList
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity
import com.galvenor.fluentu.ui.custom.listeners.OnRfrMyVocabItemClickListener
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentListFragment
import com.galvenor.fluentu.ui.main_flow.drawer.DrawerBridge
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.kotlin.gone

abstract class BaseRecentlyUsedListFragment : BaseContentListFragment(), OnRfrMyVocabItemClickListener {

    abstract fun getUserLocale(): String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a DrawerBridge, the cast failure is only printed and drawerBridge is
        // not assigned here, so the browse link click does nothing while it stays null.
        try {
            drawerBridge = context as DrawerBridge
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * The base list fragment gets this fixed mode string for every subclass.
     */
    override fun getContentMode(): String? {
        return "recently used"
    }

    /**
     * Reads the empty_view_recently_used text, makes part of it clickable and sets lineView's
     * width, with both the span range and the width chosen by the user locale.
     */
    fun spanGoToBrowse(tvGoToBrowse: TextView, lineView: View) {
        val content = activity?.getString(R.string.empty_view_recently_used)
        val spannableStr = SpannableString(content)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Example: with contentType "Audio" the bridge is asked for Browse section 2, and
                // an unmatched type falls back to 0.
                if (drawerBridge != null) {
                    // Browse section index for the current content type
                    val section = when (contentType) {
                        "Video" -> 1
                        "Audio" -> 2
                        "Flashcard" -> 3
                        else -> 0
                    }
                    drawerBridge!!.navigateToBrowse(section)
                }
            }

            // Drops the default link underline and draws the clickable part in grey; context!!
            // requires the fragment to be attached when the span is drawn.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context!!, R.color.color_grey_a3a3a3)
            }
        }
        // Spanish gets a wider underline (104dp against 80dp) and a longer clickable span, 0 to 18.
        if (LanguageUtils.isSpanishLocale(getUserLocale())) {
            lineView.layoutParams.width = Utils.convertDpToPixel(104f, activity?.resources?.displayMetrics)
            spannableStr.setSpan(clickSpan, 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (LanguageUtils.isChineseLocale(getUserLocale())) {
            lineView.layoutParams.width = Utils.convertDpToPixel(80f, activity?.resources?.displayMetrics)
            spannableStr.setSpan(clickSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Any other locale gets characters 0 up to 12 and an 80dp line; the fixed offsets
            // assume the localized string is at least that long.
            lineView.layoutParams.width = Utils.convertDpToPixel(80f, activity?.resources?.displayMetrics)
            spannableStr.setSpan(clickSpan, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvGoToBrowse.text = spannableStr
        // ClickableSpan gets taps only through LinkMovementMethod, and the transparent highlight
        // hides the pressed background.
        tvGoToBrowse.movementMethod = LinkMovementMethod.getInstance()
        tvGoToBrowse.highlightColor = Color.TRANSPARENT
    }

    /**
     * Pairs the image and title with their transition names; a visible premium icon is inserted at
     * index 1, giving the order image, premium, title.
     */
    override fun onItemClick(position: Int, contentModel: BrowseContentModel, sharedImage: View, sharedText: View, premiumIcon: View, contentStatusIcon: View, lockIcon: View) {
        val pairs: MutableList<Pair<View?, String?>> = ArrayList()
        pairs.add(Pair.create(sharedImage, getString(R.string.content_image_transition)))
        pairs.add(Pair.create(sharedText, getString(R.string.content_title_transition)))
        val options: ActivityOptionsCompat
        if (premiumIcon.visibility == View.VISIBLE) {
            pairs.add(1, Pair.create(premiumIcon, getString(R.string.content_image_premium_transition)))

            options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *pairs.toTypedArray())
        } else {
           options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *pairs.toTypedArray())
        }

        // Each branch builds the intent, sets single-top, hides contentStatusIcon and then starts
        // the activity with the transition bundle.
        when (contentModel.contentType) {
            "My Vocab" -> {
                val intent = InbetweenMyVocabActivity.buildIntent(context)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                gone(contentStatusIcon)
                startActivity(intent, options.toBundle())
            }
            "Flashcard" -> {
                val builder = ContentDetailActivity.Builder(contentModel.id, "Flashcard")
                val intent = builder.build(requireActivity())!!
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                gone(contentStatusIcon)
                startActivity(intent, options.toBundle())
            }
            "Audio" -> {
                // Audio also passes getAudiosIds for the content type, which is an empty string
                // unless a subclass overrides it.
                val builder: ContentDetailActivity.Builder = ContentDetailActivity.Builder(contentModel.id, "Audio", getAudiosIds(contentModel.contentType!!))
                val intent = builder.build(requireContext())!!
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                gone(contentStatusIcon)
                startActivity(intent, options.toBundle())
            }
            else -> {
                val builder: ContentDetailActivity.Builder = ContentDetailActivity.Builder(contentModel.id, contentModel.contentType)
                val intent = builder.build(requireContext())!!
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                gone(contentStatusIcon)
                startActivity(intent, options.toBundle())
            }
        }
    }

    abstract override fun completeRefresh()

    /**
     * Subclasses override this to supply the id string that the Audio branch passes to the detail
     * builder.
     */
    protected open fun getAudiosIds(contentType: String): String? {
        return ""
    }

    /**
     * Zero items, progress, list submission, loader and status updates all get empty bodies at
     * this level.
     */
    override fun onZeroItemsLoaded() {

    }

    override fun progressLoaded() {

    }

    override fun submitList(listItems: PagedList<ListItem>) {

    }

    override fun showProgressLoader() {

    }

    override fun updateContentByStatus(type: Int) {

    }

    /**
     * The title is always shared, and the premium icon is shared too while it is visible.
     */
    override fun onRfrMyVocabItemClick(type: Int, sharedText: View, premiumIcon: View) {
        val options = if (premiumIcon.visibility == View.VISIBLE) {
            ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), Pair.create(sharedText, getString(R.string.content_title_transition)), Pair.create(premiumIcon, getString(R.string.content_image_premium_transition)))
        } else {
            ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), Pair.create(sharedText, getString(R.string.content_title_transition)))
        }
        // Type 0 opens My Vocab, 1 the rfr set and 3 already known; any other type, such as 2,
        // starts nothing even though options were built.
        when (type) {
            0 -> {
                val intent = InbetweenMyVocabActivity.buildIntent(activity)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent, options.toBundle())
            }
            1 -> {
                val intent = InbetweenRfrSetActivity.newIntent(activity)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent, options.toBundle())
            }
            3 -> {
                val alreadyKnownIntent = AlreadyKnownActivity.buildIntent(activity)
                alreadyKnownIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(alreadyKnownIntent, options.toBundle())
            }
        }
    }

    /**
     * Scrolling to the start is likewise left empty here.
     */
    override fun scrollListToStart() {

    }
}
