/*
 * Inflates a pricing-plan layout into itself and fills it from one SubscriptionInfo: an optional
 * banner, the plan title and current price, a struck-through old monthly price, a styled run of
 * offer texts, a struck-through old total and a trial line. setSubscription stores the
 * subscription that getPlanId later reads, so getPlanId returns null until it has been called.
 * setActive only changes activated state and, on newer platforms, the card's shadow color.
 */
package com.galvenor.fluentu.ui.custom

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.pricing.data.SubscriptionInfo
import com.galvenor.fluentu.databinding.ViewPricingPlanBinding

class PricingPlanView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField
    var binding: ViewPricingPlanBinding
    @JvmField
    var subscription: SubscriptionInfo? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and then added by addView, so the binding
        // wraps exactly the inflated root.
        binding = ViewPricingPlanBinding.bind(layoutInflater.inflate(R.layout.view_pricing_plan, this, false))
        addView(binding.root)
    }

    fun setSubscription(subscription: SubscriptionInfo) {
        this.subscription = subscription
        subscription.priceDetails?.apply {
            binding.tvBanner.text = text
            // textSize here is read as sp, the unit TextView.setTextSize(float) uses.
            fontSize?.let {
                binding.tvBanner.textSize = it.toFloat()
            }
            if (!TextUtils.isEmpty(color)) {
                binding.tvBanner.setTextColor(Color.parseColor(color))
            }
            if (!TextUtils.isEmpty(bgColor)) {
                (binding.tvBanner.background as GradientDrawable).setColor(Color.parseColor(bgColor))
            }

            binding.cvBanner.visibility = View.VISIBLE
        }
        binding.tvSubscriptionName.text = subscription.title
        binding.tvPriceExplanation.text = subscription.getCurrentPriceText()

        // Collects every offer into one string so that all offers show in a single text view.
        val show = SpannableStringBuilder()
        // The old monthly price is struck through only when it is non-empty; otherwise the view is
        // GONE and takes no space.
        subscription.getOldPricePerMonth().let {
            if (!TextUtils.isEmpty(it)) {
                binding.tvPricePerMonthOld.visibility = View.VISIBLE
                val spannableString = SpannableString(it)
                spannableString.setSpan(StrikethroughSpan(), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvPricePerMonthOld.text = spannableString
            } else {
                binding.tvPricePerMonthOld.visibility = View.GONE
            }
        }

        // Each offer's spans run from start to start + text.length. For offers "Save" and "Now",
        // this gives "Save Now " with spans [0,4) and [5,8). The trailing spaces stay undecorated.
        subscription.offers.forEach { feature ->
            val start = show.length
            // Text starting with "{" is a template that gets the monthly price filled in
            val text = if (feature.text.startsWith("{")) {
                subscription.getMonthPriceText(feature.text)
            } else {
                feature.text
            }
            show.append(text)
            if (!TextUtils.isEmpty(feature.color)) {
                show.setSpan(ForegroundColorSpan(Color.parseColor(feature.color)), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            feature.textSize?.let {
                // The true flag makes the size dp rather than pixels.
                show.setSpan(AbsoluteSizeSpan(it, true), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Any other style value adds no decoration.
            if ("underlined" == feature.style) {
                show.setSpan(UnderlineSpan(), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if ("crossed" == feature.style) {
                show.setSpan(StrikethroughSpan(), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            show.append(" ")
        }
        binding.tvPricePerMonth.text = show

        val oldPriceText = subscription.getOldPriceText()
        if (oldPriceText.isNotEmpty()) {
            binding.tvOriginalAnnual.visibility = View.VISIBLE
            // Or-ing keeps the paint flags the view already has.
            binding.tvOriginalAnnual.paintFlags = binding.tvOriginalAnnual.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOriginalAnnual.text = oldPriceText
        } else {
            binding.tvOriginalAnnual.visibility = View.GONE
        }

        // A null or empty priceText hides the line. A null value is shown as an empty string.
        binding.tvTrialInfo.visibility = if(TextUtils.isEmpty(subscription.priceText)) View.GONE else View.VISIBLE
        binding.tvTrialInfo.text = subscription.priceText ?: ""
    }

    /**
     * Null until setSubscription has run.
     */
    fun getPlanId(): String? {
        return this.subscription?.productId
    }

    fun setActive(active: Boolean) {
        // Activated state is set on this view, rlParent and ivType so their state-dependent
        // resources switch together.
        isActivated = active
        binding.rlParent.isActivated = active
        binding.ivType.isActivated = active
        if (active) {
            // outlineSpotShadowColor exists only from API 28, so older versions keep the default
            // shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.ppvMonthlyCard.outlineSpotShadowColor = Color.parseColor("#0d3dd1")
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.ppvMonthlyCard.outlineSpotShadowColor = Color.parseColor("#000000")
            }
        }
    }

}
