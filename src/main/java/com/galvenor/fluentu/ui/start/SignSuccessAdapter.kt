/*
 * Supplies a ViewPager with three fixed pages, each built from item_sign_success with an image and
 * title chosen by position. instantiateItem adds the inflated view to the container and returns
 * that same view as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes it.
 */
package com.galvenor.fluentu.ui.start

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.galvenor.fluentu.R

class SignSuccessAdapter(val mContext: Context?) : PagerAdapter() {
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    override fun getCount(): Int {
        return ITEMS_COUNT
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the item layout's root to be a LinearLayout, or paging away throws
        // ClassCastException.
        container.removeView(`object` as LinearLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated unattached, so that the addView below adds it exactly once.
        val itemView = mLayoutInflater.inflate(R.layout.item_sign_success, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.ivImage)!!
        val titleText = itemView.findViewById<TextView>(R.id.tvTitleText)!!
        val resource: Int
        when (position) {
            0 -> {
                resource = R.drawable.slider_1
                titleText.setText(R.string.you_did)
            }
            1 -> {
                resource = R.drawable.slider_2
                titleText.setText(R.string.look_up)
            }
            else -> {
                resource = R.drawable.slider_3
                titleText.setText(R.string.Learn)
            }
        }
        imageView.setImageResource(resource)
        container.addView(itemView)
        return itemView
    }

    companion object {
        private const val ITEMS_COUNT = 3
    }
}
