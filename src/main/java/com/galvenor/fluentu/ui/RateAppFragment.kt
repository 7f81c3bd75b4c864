/*
 * Shows five star images in a dialog and turns a tap into a rating. A tapped star and all stars
 * before it become selected; after a 500 ms delay, processRate reads back the highest selected
 * star. A rating of 5 calls openGoogleRatingPopup, and any other rating calls closePopup. The
 * close icon and the cancel button call closePopup directly, and every path ends in dismiss.
 */
package com.galvenor.fluentu.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.galvenor.fluentu.databinding.LayoutRateAppBinding

class RateAppFragment : DialogFragment() {

    private lateinit var binding: LayoutRateAppBinding
    /**
     * setListener must be called before the user taps anything, since every click path uses this
     * and an unset lateinit throws.
     */
    private lateinit var listener: IRateAppListener

    private lateinit var starList: MutableList<ImageView>

    companion object {
        fun newInstance(): RateAppFragment {
            return RateAppFragment()
        }
    }

    fun setListener(listener: IRateAppListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = LayoutRateAppBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // List order is the rating scale: index i stands for i + 1 stars, and both setRate and
        // getRatingValue depend on it.
        starList = ArrayList()
        starList.add(binding.ivRateStar1)
        starList.add(binding.ivRateStar2)
        starList.add(binding.ivRateStar3)
        starList.add(binding.ivRateStar4)
        starList.add(binding.ivRateStar5)

        val size = starList.size

        for (i in 0 until size) {
            starList[i].setOnClickListener {
                setRate(i + 1)
                // The delay lets the filled stars show before the dialog closes; each tap posts
                // its own processRate call.
                Handler(Looper.getMainLooper()).postDelayed({
                    processRate()
                }, 500)
            }
        }

        binding.ivRateClose.setOnClickListener {
            listener.closePopup()
            dismiss()
        }
        binding.btnRateCancel.setOnClickListener {
            listener.closePopup()
            dismiss()
        }
    }

    fun processRate() {
        val rating = getRatingValue()

        if (rating == 5) {
            listener.openGoogleRatingPopup()
        } else {
            listener.closePopup()
        }
        dismiss()
    }

    /**
     * Returns the 1-based position of the last selected star, or 0 if none is selected; for
     * example, with stars 1 to 3 selected, the result is 3.
     */
    private fun getRatingValue(): Int {
        val size = starList.size
        var result = 0

        for (i in 0 until size) {
            if (starList[i].isSelected) {
                result = i + 1
            }
        }
        return result
    }

    /**
     * Selects the first rate stars and clears the rest, so rate 3 selects indices 0 to 2; a value
     * of zero or less clears all of them.
     */
    private fun setRate(rate: Int) {
        val size = starList.size
        for (i in 0 until size) {
            starList[i].isSelected = rate > 0 && i < rate
        }
    }
}
