/*
 * Dialog for rating a content item with one to five stars and an optional comment. onViewCreated
 * injects the presenter, binds this view, passes the content id and type from the arguments to it,
 * and wires up the stars and buttons. The presenter calls back to prefill a saved rating and to
 * show or hide the loading dialog. When a rating is saved, the fragment tells its IRateListener
 * and dismisses itself.
 */
package com.galvenor.fluentu.ui.inbetween_flow.rate_content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerInbetweenComponent
import com.galvenor.fluentu.databinding.LayoutRateContentBinding
import com.galvenor.fluentu.interactors.model.RatingSimpleModel
import com.galvenor.fluentu.ui.custom.LoadingDialog

import javax.inject.Inject

class RateContentFragment : DialogFragment(), IRateContentView {

    @Inject
    lateinit var presenter: IRateContentPresenter

    private lateinit var binding: LayoutRateContentBinding
    private lateinit var starList: List<ImageView>

    /**
     * Set through addListener; contentRatedSuccessfully calls it and then clears it.
     */
    var callback : IRateListener? = null

    private var progressDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutRateContentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun updateRateState(rating: RatingSimpleModel) {
        // A rating of 0 or less means nothing was saved, and one above the star count cannot be
        // shown; both leave the stars blank. For example, rated = 3 selects the first three stars
        // and switches the heading to the rated text.
        if (rating.rated <= 0 || starList.size < rating.rated) return
        setRate(rating.rated)
        setComment(rating.comment)
        binding.txtRateContent.text = getString(R.string.rated_this_content)
    }

    fun addListener(listener: IRateListener) {
        callback = listener
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Builds the component from the application's component to fill the presenter, which must
        // happen before presenter.bindView below.
        DaggerInbetweenComponent.builder()
            .applicationComponent((activity!!.application as FluentUApplication).applicationComponent)
            .build()
            .inject(this)

        presenter.bindView(this)
        // show and hide check isShowing first, so repeated calls do not show or hide the dialog
        // twice.
        progressDialog = LoadingDialog(context)

        // Hide the soft keyboard on touches outside the comment field
        v.setOnTouchListener { touchedView, _ ->
            if (binding.edtRateComment.hasFocus()) {
                (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(touchedView.windowToken, 0)
            }
            // Returning true consumes the touch on the root view.
            true
        }

        binding.edtRateComment.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->

        }

        // The rating request starts here, before starList is filled, but its result is observed on
        // the Android main thread, so updateRateState runs after this method returns and the stars
        // exist. The type entry must be present, as newInstance puts it.
        arguments?.let {
            val id = it.getLong(BUNDLE_KEY_CONTENT_ID)
            val type = it.getString(BUNDLE_KEY_CONTENT_TYPE)
            presenter.initWithContentId(id, type!!)
        }

        // Order matters: list index i is star i+1, which both setRate and getRatingValue rely on.
        starList = ArrayList()
        (starList as ArrayList<ImageView>).add(binding.ivRateStar1)
        (starList as ArrayList<ImageView>).add(binding.ivRateStar2)
        (starList as ArrayList<ImageView>).add(binding.ivRateStar3)
        (starList as ArrayList<ImageView>).add(binding.ivRateStar4)
        (starList as ArrayList<ImageView>).add(binding.ivRateStar5)

        for (i in starList.indices) {
            starList[i].setOnClickListener {
                // Send becomes enabled only after a star tap; tapping the third star (i = 2) calls
                // setRate(3).
                binding.btnRateSend.isEnabled = true
                setRate(i+1)
            }
        }

        binding.btnRateCancel.setOnClickListener {
            dismiss()
        }

        // Sends the highest selected star and the comment text; the dialog stays open until the
        // presenter reports success.
        binding.btnRateSend.setOnClickListener {
            presenter.setContentRate(getRatingValue(), binding.edtRateComment.text.toString())
        }
    }

    override fun onDestroyView() {
        // Unbinds before super so the presenter drops this view and cancels pending requests
        // before the views go away.
        presenter.unbindView()
        super.onDestroyView()
    }

    private fun setRate(value: Int) {
        for (i in starList.indices){
            // Selects a prefix of the stars: value 3 marks indices 0 to 2 and clears 3 and 4, and
            // value 0 clears them all.
            starList[i].isSelected = value > 0 && i < value
        }
    }

    private fun setComment(comment: String?){
        binding.edtRateComment.setText(comment)
    }

    override fun hideLoadingProgress() {
        progressDialog?.let { if(it.isShowing) it.hide() }
    }

    override fun showLoadingProgress() {
        progressDialog?.let { if(!it.isShowing) it.show() }
    }

    private fun getRatingValue(): Int {
        var value = 0
        // Returns the 1-based position of the last selected star; because setRate selects a
        // prefix, this equals the star count, and with none selected the result is 0.
        for (i in starList.indices) {
            if (starList[i].isSelected) {
                value = i+1
            }
        }
        return value
    }

    override fun contentRatedSuccessfully() {
        callback!!.contentRated()
        callback = null
        // Allows state loss because this runs from an asynchronous result, which can arrive after
        // the fragment's state has been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        const val BUNDLE_KEY_CONTENT_ID = "content_id"
        const val BUNDLE_KEY_CONTENT_TYPE = "content_type"

        /**
         * Stores the id and type in the arguments, which onViewCreated reads back under the same
         * keys.
         */
        fun newInstance(contentId: Long, type: String) : RateContentFragment {
            return RateContentFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_KEY_CONTENT_ID, contentId)
                    putString(BUNDLE_KEY_CONTENT_TYPE, type)
                }
            }
        }
    }
}
