/*
 * Shows the language picker step of the signup flow. It builds the list from two parallel resource
 * arrays, one of icons and one of names, first as a short list of ten languages plus a "More" row
 * that expands it to every language. A tap travels from the adapter's view holder through
 * OnLangSelectListener to onLangSelect and then to onLanguageSelect. That stores a new user id,
 * language and locale in sharedHelper, saves the sign data model, sends analytics and opens
 * QuestionsActivity. onResume re-marks whichever language the saved model holds.
 */
package com.galvenor.fluentu.ui.signup_flow.select_lang

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerSettingsComponent
import com.galvenor.fluentu.databinding.ActivitySelectLanguageBinding
import com.galvenor.fluentu.net.models.request.SignDataModel
import com.galvenor.fluentu.ui.GenericToolbarActivity
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity.GoalSpacingDecoration
import com.galvenor.fluentu.ui.signup_flow.signup.OnLangSelectListener
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import javax.inject.Inject

class SelectLanguageActivity : GenericToolbarActivity(), OnLangSelectListener {

    private lateinit var binding: ActivitySelectLanguageBinding

    private var fromSignup = false

    private lateinit var listAdapter: LangViewAdapter
    private lateinit var drawableResArray: IntArray

    @Inject
    lateinit var analiticManager: IAnaliticManager

    init {
        // Injection runs in the constructor, so analiticManager is ready before onCreate tracks
        // the screen.
        DaggerSettingsComponent.builder().applicationComponent(FluentUApplication.appComponent).build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBackButton()
        setToolBarTitle("")
        // The adapter's listener is this activity, so every tap comes back through onLangSelect.
        listAdapter = LangViewAdapter(this)
        listAdapter.itemClickListener = this
        binding.toolbarLayout.signProgressView.setStep(1)
        binding.lvChooseLanguage.adapter = listAdapter
        binding.lvChooseLanguage.layoutManager = LinearLayoutManager(this)
        binding.lvChooseLanguage.addItemDecoration(GoalSpacingDecoration(Utils.convertDpToPixel(10f, resources.displayMetrics)))
        // loadSimpleList also fills drawableResArray as a side effect of calling loadDetailedList.
        listAdapter.setItems(loadSimpleList())
        listAdapter.notifyDataSetChanged()
        val extras = intent.extras
        if (extras != null) {
            // With no extras the flag stays false, so the screen-appear event is skipped, and
            // false is later handed on to QuestionsActivity.
            fromSignup = extras.getBoolean("is_signup_flow")
        }
        if (fromSignup) {
            analiticManager.trackScreenAppear("Select Language")
        }
    }

    fun loadSimpleList(): ArrayList<LangItem> {
        // This needs at least ten entries in the detailed list, or subList throws; copying the
        // view lets the "More" row be appended to a plain list.
        val items = ArrayList(loadDetailedList().subList(0, 10))
        // The "More" row has type 1 like the languages, so it reaches onLanguageSelect, where its
        // title is matched against the same string to expand the list.
        items.add(LangItem(12, 1, R.drawable.ic_other, getString(R.string.more), 0, 1, ""))
        return items
    }

    fun loadDetailedList(): ArrayList<LangItem> {
        val typedArray = resources.obtainTypedArray(R.array.array_langs_icon)
        val languageNames = resources.getStringArray(R.array.languages_array_not_transl)
        drawableResArray = IntArray(typedArray.length())
        val list = ArrayList<LangItem>()
        try {
            for (i in 0 until typedArray.length()) {
                // Each icon is paired with the language name at the same index, so both arrays
                // must list languages in the same order. The names array must hold at least as
                // many entries as the icon array, or languageNames[i] throws.
                drawableResArray[i] = typedArray.getResourceId(i, -1)
                // Ids are 1-based, so index 0 becomes id 1, and every row gets type 1.
                list.add(LangItem((i + 1).toLong(), 1, drawableResArray[i], languageNames[i], 0, 1, ""))
            }
        } finally {
            typedArray.recycle()
        }
        return list
    }

    override fun onResume() {
        super.onResume()
        highlighSelectedItem()
    }

    private fun highlighSelectedItem() {
        // Rows are matched by their display title against model.lang, which onLanguageSelect
        // stores as that same title.
        val model = sharedHelper.signDataModels
        if (model != null && model.lang != null) {
            for (item in listAdapter.list) {
                if (item.title == model.lang) {
                    item.setSelected(true)
                } else {
                    item.setSelected(false)
                }
            }
        }
        // This refresh runs even when no model is saved, so an expanded list still redraws.
        listAdapter.notifyDataSetChanged()

    }

    private fun onLanguageSelect(lang: String) {
        // "More" expands the list to all languages
        if (getString(R.string.more) == lang) {
            listAdapter.setItems(loadDetailedList())
            listAdapter.notifyDataSetChanged()
        } else {
            // The display title is turned into server-side language and locale values, which are
            // what sharedHelper and analytics receive.
            val childLang = Utils.convertLanguageToServerParam(lang, applicationContext.resources)
            // toInt keeps only the low 32 bits of the millisecond clock, so the id can be
            // negative.
            val userId = System.currentTimeMillis().toInt()

            sharedHelper.setActiveUserId(userId);
            sharedHelper.setUserLanguage(userId,childLang.lang);
            sharedHelper.setUserLocale(userId,childLang.locale);
            var model = sharedHelper.signDataModels
            if (model == null) {
                model = SignDataModel()
            }
            // The display title, not the server value, is saved here, which is what
            // highlighSelectedItem compares against.
            model.lang = lang;
            sharedHelper.saveSignDataModels(model)
            val traits = Traits()
            traits.put("Primary Language", Utils.firstLetterToUpperCase(childLang.lang))
            Analytics.with(this@SelectLanguageActivity).identify(traits)
            analiticManager.trackLanguageSelection(childLang)
            // The tapped row is marked before the next screen opens, so it already shows as
            // selected on return.
            highlighSelectedItem()
            startActivity(QuestionsActivity.createIntent(this, 4, fromSignup, lang))
        }
    }


    /**
     * onCreate reads binding right after super.onCreate, so binding must be set by the time
     * super.onCreate returns.
     */
    override fun bindLayoutView(): View {
        binding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLangSelect(item: LangItem?) {
        item?.let {
            // Only type 1 rows act on a tap; a header row forwards its click but is ignored here.
            if (it.type == LangViewAdapter.VIEW_TYPE_ONE) {
                onLanguageSelect(it.title)
            }
        }
    }

    class LangViewAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var list: ArrayList<LangItem> = ArrayList()
        var itemClickListener: OnLangSelectListener? = null
        companion object {
            const val VIEW_TYPE_ONE = 1
            const val VIEW_TYPE_TWO = 2
        }

        fun setItems(list: ArrayList<LangItem>) {
            // Only the reference is swapped, so the caller must call notifyDataSetChanged
            // afterwards, as onCreate and onLanguageSelect do.
            this.list = list
        }

        fun setOnItemClickListener(onItemClickListener: OnLangSelectListener) {
            this.itemClickListener = onItemClickListener
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The view type comes from the item's type field, and any value other than 1 gets the
            // header layout.
            if (viewType == VIEW_TYPE_ONE) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_lang_select, parent, false)
                return LangViewHolder(view)
            } else {
                val view = LayoutInflater.from(context).inflate(R.layout.item_lang_select_title, parent, false)
                return HeaderViewHolder(view)
            }
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // These casts hold only while the types here agree with those used in
            // onCreateViewHolder.
            if (list.get(position).type == VIEW_TYPE_ONE) {
                (holder as LangViewHolder).bind(position)
            } else {
                (holder as HeaderViewHolder).bind(position)
            }

        }

        override fun getItemViewType(position: Int): Int {
            return list.get(position).type
        }

        private inner class LangViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var message: TextView = itemView.findViewById(R.id.tvLangItem)!!
            var icon: ImageView = itemView.findViewById(R.id.ivLangItem)!!

            fun bind(position: Int) {
                val item = list.get(position)
                message.text = item.title
                icon.setImageResource(item.iconRes)
                // The click listener is set again on every bind, so a recycled view always reports
                // the item it currently shows.
                itemView.setOnClickListener {
                    itemClickListener?.onLangSelect(item)
                }
            }
        }

        private inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var message: TextView = itemView.findViewById(R.id.tvLangTitle)!!

            fun bind(position: Int) {
                val item = list.get(position)
                message.text = item.title
                itemView.setOnClickListener {
                    itemClickListener?.onLangSelect(item)
                }
            }
        }
    }


    companion object {
        fun buildIntent(context: Context, fromSignup: Boolean): Intent {
            // The extra key must match the one onCreate reads, or the flag defaults to false.
            return Intent(context, SelectLanguageActivity::class.java).putExtra("is_signup_flow", fromSignup)
        }
    }
}
