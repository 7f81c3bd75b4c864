/*
 * Dialog that shows five star images plus close and cancel controls, and wires each one to a click
 * router built with this fragment. The binding and starList exist only after onCreateView and then
 * onViewCreated have run, in that order.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.galvenor.fluentu.databinding.LayoutRateAppBinding

class StarRatingFragment: DialogFragment(){

    lateinit var binding: LayoutRateAppBinding
    /**
     * Set by the caller; nothing in this class reads it.
     */
    var itemListener: ActionCallback? = null
    lateinit var starList: ArrayList<ImageView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutRateAppBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        starList = ArrayList()
        starList.add(binding.ivRateStar1)
        starList.add(binding.ivRateStar2)
        starList.add(binding.ivRateStar3)
        starList.add(binding.ivRateStar4)
        starList.add(binding.ivRateStar5)

        // Each star gets its zero-based index, so the third star's listener receives 2.
        for (i in starList.indices)
            starList[i].setOnClickListener(StarRatingClickListener(this, i))

        // Close and cancel both pass 0, but to different router classes.
        binding.ivRateClose.setOnClickListener(FlowClickRouter(this, 0))
        binding.btnRateCancel.setOnClickListener(SettingsClickRouter(this, 0))
    }
}
