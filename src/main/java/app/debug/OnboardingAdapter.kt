/*
 * A ViewPager adapter for five fixed onboarding pages. Each page is inflated from one shared
 * layout, and its position picks a theme image attribute, a title string and a background colour.
 * The inflated root view is itself the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same object. Although context is nullable, creating any page
 * dereferences it with !!.
 */
package app.debug

import com.galvenor.fluentu.R
import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
class OnboardingAdapter(val context: Context?) : PagerAdapter() {

    /**
     * Created once at construction; every page is inflated through it.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    companion object {}

    override fun getCount(): Int {
        // Must match the when branches 0 to 4; any other position leaves the image, title and
        // colour unset.
        return 5
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity holds because instantiateItem returns the inflated view as the key.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Not attached here; it is added to the container explicitly before returning.
        val view = inflater.inflate(R.layout.view_splash_pager_item, container, false)
        val image = view.findViewById<View>(R.id.imageView) as ImageView
        val activityContentView = view.findViewById<View>(R.id.fragment_container) as View
        val title = view.findViewById<View>(R.id.titleView) as TextView

        // resolveAttribute with resolveRefs true writes into resourceId the drawable that the
        // current theme assigns to the attribute, so each theme can supply its own page image.
        val typedValue = TypedValue()

        // Pages 0 to 2 use the general onboarding attributes and titles; pages 3 and 4 use the
        // vocab ones.
        when (position) {
            0 -> {
                context!!.theme.resolveAttribute(R.attr.imgOnboardingPage1, typedValue, true)
                title.setText(R.string.onboarding_page_title_1)
                // After context!! above, context is smart-cast to non-null, so context.resources
                // needs no further check.
                activityContentView.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.color_primary, null))
            }
            1 -> {
                context!!.theme.resolveAttribute(R.attr.imgOnboardingPage2, typedValue, true)
                title.setText(R.string.onboarding_page_title_2)
                activityContentView.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.material_orange_A700, null))
            }
            2 -> {
                context!!.theme.resolveAttribute(R.attr.imgOnboardingPage3, typedValue, true)
                title.setText(R.string.onboarding_page_title_3)
                activityContentView.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.material_orange_500, null))
            }
            3 -> {
                context!!.theme.resolveAttribute(R.attr.vocabImgOnboardingPage1, typedValue, true)
                title.setText(R.string.onboarding_vocab_page_title_1)
                activityContentView.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.theme_dark_background_1, null))
            }
            4 -> {
                context!!.theme.resolveAttribute(R.attr.vocabImgOnboardingPage2, typedValue, true)
                title.setText(R.string.onboarding_vocab_page_title_2)
                activityContentView.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.theme_dark_background_3, null))
            }
        }

        // resourceId was filled by whichever branch ran above.
        image.setImageResource(typedValue.resourceId)
        container.addView(view)
        return view
    }

    /**
     * Called by the host screen when it is destroyed. The pages hold nothing beyond their views,
     * which destroyItem already removes.
     */
    fun release() {
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The layout's root must be a LinearLayout for this cast to succeed.
        container.removeView(obj as LinearLayout)
    }
}
