/*
 * Dialog that shows and edits a star rating with a comment for one piece of content. newInstance
 * packs the content id and type into the arguments. onViewCreated injects the presenter, attaches
 * the fragment as its view and asks it to load the stored rating. That rating comes back through
 * showRating, which lights the stars and fills in the comment. Five star images are kept in order
 * in starList, and highlightStars selects a leading run of them.
 */
package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.galvenor.fluentu.databinding.LayoutRateContentBinding
import app.di.DaggerRatingComponents
import app.learnmode2.ActionClickListener
import app.streak.ClickDispatcher
import app.ui.dialogs.LoadingDialog
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.interactors.model.RatingSimpleModel
import javax.inject.Inject
import com.galvenor.fluentu.R

class RatingFragment : DialogFragment(), RatingView {

    @Inject
    lateinit var presenter: RatingPresenter

    lateinit var binding: LayoutRateContentBinding

    lateinit var starList: ArrayList<ImageView>

    var progressDialog: LoadingDialog? = null
    var closeCallback: CloseCallback? = null

    companion object {

        /**
         * contentType has to be non-null in practice: onViewCreated applies !! to it, so a null
         * here throws when the view is created.
         */
        fun newInstance(contentId: Long, contentType: String?): RatingFragment {
            val fragment = RatingFragment()
            val args = Bundle()
            args.putLong("content_id", contentId)
            args.putString("content_type", contentType)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Requires closeCallback to be set; it is invoked once and then cleared before the dialog is
     * dismissed.
     */
    override fun closeRating() {
        closeCallback!!.onClose()
        closeCallback = null
        dismiss()
    }


    override fun hideProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                it.hide()
            }
        }
    }

    override fun showProgress() {
        progressDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    override fun showRating(rating: RatingSimpleModel) {
        // Only ratings from 1 up to the star count are shown; with five stars, a rating of 0 or 6
        // leaves the view untouched, comment included.
        if (rating.rated > 0 && starList.size >= rating.rated) {
            highlightStars(rating.rated)
            binding.edtRateComment.setText(rating.comment)
            binding.txtRateContent.text = getString(R.string.rate_this_content)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutRateContentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Injection must come before the presenter calls below, since presenter is lateinit and
        // stays unset until inject runs.
        DaggerRatingComponents
                .builder()
                .dealsComponent((activity!!.application as FluentUApplication).applicationComponent)
                .build()
                .inject(this)

        presenter.showItems(this)
        progressDialog = LoadingDialog(context!!)

        v.setOnTouchListener(HideKeyboardOnTouchListener(this))
        binding.edtRateComment.onFocusChangeListener = CommentFocusListener()

        // The keys match those written by newInstance; getLong yields 0 when the id is missing.
        arguments?.let {
            val contentId = it.getLong("content_id")
            val contentType = it.getString("content_type")
            (presenter as RatingPresenterImpl).updateContentId(contentId)
            (presenter as RatingPresenterImpl).updateContentType(contentType!!)
            (presenter as RatingPresenterImpl).rate(contentId, contentType)
        }

        starList = ArrayList<ImageView>()
        starList.add(binding.ivRateStar1)
        starList.add(binding.ivRateStar2)
        starList.add(binding.ivRateStar3)
        starList.add(binding.ivRateStar4)
        starList.add(binding.ivRateStar5)
        var i = 0
        while (i < starList.size) {
            // Each listener gets its star's zero-based index.
            starList[i].setOnClickListener(StarClickListener(this, i))
            i += 1
        }

        binding.btnRateCancel.setOnClickListener(ClickDispatcher(this, 3))
        binding.btnRateSend.setOnClickListener(ActionClickListener(this, 4))
    }

    fun highlightStars(value: Int) {
        var i = 0
        while (i < starList.size) {
            // Selects the first value stars: value 3 marks indexes 0 to 2 and clears 3 and 4, and
            // 0 or less clears all.
            starList[i].isSelected = value > 0 && i < value
            i += 1
        }
    }


}
