package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.n
import app.databinding.StarRatingBinding

/**
 * Five-star rating panel with close and settings buttons.
 */
class StarRatingFragment: n(){

    lateinit var binding: StarRatingBinding
    var itemListener: ActionCallback? = null
    lateinit var starList: ArrayList<ImageView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no container, so the root is not
        // attached here.
        binding = StarRatingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stars are listed in display order; the index passed to each click listener is
        // zero-based, so star1 maps to 0 and star5 to 4.
        starList = ArrayList()
        starList.add(binding.star1)
        starList.add(binding.star2)
        starList.add(binding.star3)
        starList.add(binding.star4)
        starList.add(binding.star5)

        for (i in starList.indices)
            starList[i].setOnClickListener(StarRatingClickListener(this, i))

        binding.closeButton.setOnClickListener(FlowClickRouter(this, 0))
        binding.settingsButton.setOnClickListener(SettingsClickRouter(this, 0))
    }
}
