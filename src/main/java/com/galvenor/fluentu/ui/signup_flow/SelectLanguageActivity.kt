/*
 * Lists languages read from two parallel resource arrays with five section titles inserted, and
 * handles a tap on a language row. LanguageAdapter draws the rows and reports taps to this
 * activity as LanguageSelectListener. onLanguageSelected makes a new active user id, stores
 * language, locale and sign parameters in AppPreferences, then opens QuestionsActivity.
 * refreshSelection highlights the row whose name matches the stored sign language; it runs on
 * every resume and after each selection. The is_signup_flow extra decides whether the
 * screen-appear event is tracked and is passed on to the next screen.
 */
package com.galvenor.fluentu.ui.signup_flow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ToolbarActivity
import com.galvenor.fluentu.databinding.ActivitySelectLanguageBinding
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.net.models.request.SignDataModel
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import app.learn.ClickDispatcher
import javax.inject.Inject
import language.LanguageSelectListener
import signup.LanguageClickListener
import signup.LanguageItem
import app.util.AppPreferences
import app.util.TextUtils2

class SelectLanguageActivity : ToolbarActivity(), LanguageSelectListener {
    lateinit var binding: ActivitySelectLanguageBinding
    private lateinit var listAdapter: LanguageAdapter
    private var isSignupFlow = false
    /**
     * Holds one resource id per icon array entry, or -1 where the entry is not a resource.
     */
    private lateinit var drawableResArray: IntArray
    @Inject
    lateinit var analiticManager: IAnaliticManager

    // Dependencies are injected at construction, before onCreate.
    init {
        // Fetches the manager from the application component while the object is being
        // constructed, because this class never calls AndroidInjection.
        analiticManager = FluentUApplication.getAppComponent().getAnaliticManager()
    }

    override fun inflateContentView(): View {
        binding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        // The name array is read at the same index as the icon array, so it needs at least as many
        // entries, otherwise languageNameArray[i] throws.
        val iconArray = resources.obtainTypedArray(R.array.array_langs_icon)
        val languageNameArray = resources.getStringArray(R.array.languages_array)
        drawableResArray = IntArray(iconArray.length())
        val data = ArrayList<LanguageItem>()
        try {
            for (i in 0 until iconArray.length()) {
                drawableResArray[i] = iconArray.getResourceId(i, -1)
                data.add(
                    LanguageItem(
                        LANGUAGE_ITEM,
                        drawableResArray[i],
                        languageNameArray[i]
                    )
                )
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even if the loop throws.
            iconArray.recycle()
        }
        setToolbarTitle("")
        // Each insertion shifts later items by one, so each index counts the titles already added.
        // With languages L0..Ln, the title at 10 goes before L10; L10 is now at 11, so the title
        // at 12 lands before L11, and so on. Each title is therefore followed by one language (L10
        // through L14). ArrayList.add throws if the index is greater than the current size, so at
        // least 14 languages are needed.
        data.add(10, LanguageItem(LANGUAGE_TITLE, -1, "For Spanish speakers"))
        data.add(12, LanguageItem(LANGUAGE_TITLE, -1, "For Japanese speakers"))
        data.add(14, LanguageItem(LANGUAGE_TITLE, -1, "For Korean speakers"))
        data.add(16, LanguageItem(LANGUAGE_TITLE, -1, "For Portuguese speakers"))
        data.add(18, LanguageItem(LANGUAGE_TITLE, -1, "For Chinese speakers"))
        listAdapter = LanguageAdapter(this)
        listAdapter.listener = this
        binding.toolbarLayout.signProgressView.setStep(1)
        binding.lvChooseLanguage.adapter = listAdapter
        binding.lvChooseLanguage.layoutManager = LinearLayoutManager(this)
        val margin = TextUtils2.dpToPx(10f, resources.displayMetrics)
        // Reuses the spacing decoration of SelectDailyGoalActivity, with 10dp converted to pixels
        // for the screen density.
        binding.lvChooseLanguage.addItemDecoration(SelectDailyGoalActivity.GoalSpacingDecoration(margin))
        listAdapter.items = data
        listAdapter.notifyDataSetChanged()
        val params = intent.extras
        if (params != null) {
            // getBoolean returns false when the key is missing.
            isSignupFlow = params.getBoolean("is_signup_flow")
        }
        if (isSignupFlow) {
            analiticManager.trackScreenAppear("Select Language")
        }
    }

    override fun onResume() {
        super.onResume()
        refreshSelection()
    }

    override fun onLanguageSelected(item: LanguageItem) {
        // Title rows also reach this listener through ClickDispatcher, and this check ignores
        // them.
        if (item.type == LANGUAGE_ITEM) {
            val langName = item.name
            val languageModel =
                TextUtils2.parseLanguageModel(langName, applicationContext.resources)
            // toInt keeps only the low 32 bits of the millisecond time, so the id can be negative.
            // Each tap creates a new id and makes it active, so later reads keyed by activeUserId
            // use the new id.
            val id = System.currentTimeMillis().toInt()
            val preferences = AppPreferences.getInstance()
            preferences.setActiveUserId(id)
            preferences.setUserLang(id, languageModel.lang)
            preferences.setUserLocale(id, languageModel.locale)

            // analytics stuff
            val traits = Traits()
            traits.put("Primary Language", languageModel.lang)
            Analytics.with(this).identify(traits)
            analiticManager.trackLanguageSelection(languageModel)

            // set model to prefs
            var params: SignDataModel? = preferences.signParams
            // A new SignDataModel is created only when none is stored yet. Otherwise only lang is
            // overwritten and the other fields are kept.
            if (params == null) {
                params = SignDataModel()
            }
            params.lang = langName
            preferences.signParams = params
            // Highlights the tapped row at once, before the next screen opens.
            refreshSelection()
            startActivity(
                QuestionsActivity.createIntent(
                    this,
                    4,
                    isSignupFlow,
                    langName
                )
            )
        }
    }

    private fun refreshSelection() {
        val params = AppPreferences.getInstance().signParams
        // With no stored language, the flags stay as they are but the list is still redrawn. Rows
        // are matched by display name, so any rows that share the stored name are all marked.
        if (params != null && params.lang != null) {
            val items = listAdapter.items
            for (item in items) {
                if (item.name == params.lang) {
                    item.selected = true
                } else {
                    item.selected = false
                }
            }
        }
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Picks the view type from each item's type field: LANGUAGE_ITEM gets a language row, and any
     * other value gets a title row.
     */
    class LanguageAdapter(private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: ArrayList<LanguageItem> = ArrayList()
        var listener: LanguageSelectListener? = null

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            return items[position].type
        }

        /**
         * The background is set in both cases on every bind. Holders are reused, so without this a
         * reused row would keep the highlight of the item it showed before.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (items[position].type == LANGUAGE_ITEM) {
                val languageHolder = holder as LanguageViewHolder
                val item = items[position]
                languageHolder.nameView.text = item.name
                languageHolder.iconView.setImageResource(item.iconRes)
                val root = languageHolder.itemView
                root.setOnClickListener(LanguageClickListener(languageHolder, this, item))
                if (item.selected) {
                    root.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_language_item_selected)
                } else {
                    root.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_language_item)
                }
            } else {
                // Any type other than LANGUAGE_ITEM is bound as a title, matching
                // onCreateViewHolder.
                val titleHolderVH = holder as TitleViewHolder
                val item = items[position]
                titleHolderVH.titleView.text = item.name
                val root = titleHolderVH.itemView
                root.setOnClickListener(
                    ClickDispatcher(
                        TITLE_HOLDER,
                        this,
                        item
                    )
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            val holder: RecyclerView.ViewHolder
            if (viewType == LANGUAGE_ITEM) {
                val view =
                    layoutInflater.inflate(R.layout.item_lang_select, parent, false)
                holder = LanguageViewHolder(view)
            } else {
                val view = layoutInflater.inflate(
                    R.layout.item_lang_select_title,
                    parent,
                    false
                )
                holder = TitleViewHolder(view)
            }
            return holder
        }

        inner class TitleViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            var titleView: TextView

            init {
                // The !! throws if the inflated layout has no view with this id.
                titleView = itemView.findViewById<TextView>(R.id.tvLangTitle)!!
            }
        }

        inner class LanguageViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            var nameView: TextView
            var iconView: ImageView

            init {
                nameView = itemView.findViewById<TextView>(R.id.tvLangItem)!!
                iconView = itemView.findViewById<ImageView>(R.id.ivLangItem)!!
            }
        }
    }

    companion object {
        private const val LANGUAGE_ITEM = 1
        private const val LANGUAGE_TITLE = 2
        /**
         * Passed to ClickDispatcher for title rows, separate from the two view types.
         */
        private const val TITLE_HOLDER = 3
    }
}
