/*
 * Drives the level selection screen. loadLevels builds LevelItem rows from resource arrays.
 * onLanguageSelected turns the picked position into a numeric level, which is either saved into
 * the stored sign parameters or sent as a marketing map. The attached LevelSelectView is held in
 * view from attach until showLoading or hideLoading, which both clear it, so the methods that
 * dereference it with !! must run while it is attached. An RxBus subscription is opened in init,
 * disposed by hideLoading, and reopened by attach when it finds it disposed.
 */
package app.levels

import app.analytics.AnalyticsManager
import android.annotation.SuppressLint
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.R
import com.galvenor.fluentu.net.models.request.SignDataModel
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import app.sync.EventConsumer
import data.api.SettingsInteractor
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import model.LevelItem
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.AppPreferences
import app.util.LanguageUtils
import app.util.TextUtils2

class LevelPresenter @Inject constructor(
    val rxBus: RxBus,
    val settingsInteractor: SettingsInteractor,
    val analyticsManager: AnalyticsManager
): LevelScreenView {

    var view: LevelSelectView? = null
    var subscription: Disposable?
    var language = ""

    init {
        // Bus events are delivered on the main thread to an EventConsumer built with this
        // presenter.
        subscription = rxBus.events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EventConsumer(this, 13))
    }

    override fun showLoading() {
        analyticsManager.flush()
        view = null
    }

    override fun onLanguageSelected(position: Int, language: String, resetApp: Boolean) {
        this.language = language
        if (resetApp) {
            // Position is 1-based here, because levelStrings[position - 1] means position 1 picks
            // the first entry.
            val levelStrings = if (TextUtils2.isTeacherRole(settingsInteractor.token)) {
                view!!.context.resources.getStringArray(R.array.levels_array)
            } else {
                view!!.context.resources.getStringArray(R.array.levels_array_simpl)
            }

            val traits = Traits()
            traits.put("Primary Language Level", levelStrings[position - 1])
            Analytics.with(view!!.context).identify(traits)

            // Teacher roles use the position as the level, while others map it to odd levels; for
            // example, position 3 gives 5.
            val level = if (TextUtils2.isTeacherRole(settingsInteractor.token)) position else position*2 - 1

            // Stored parameters are updated in place, or a new SignDataModel is used when none is
            // stored.
            val signParams = AppPreferences.getInstance().signParams ?: SignDataModel()

            if (LanguageUtils.isChinese(this.language)) {
                // Pinyin questions are turned on only for level 4 or below.
                signParams.pinyinQ = if (level <= 4) "1" else "0"
                signParams.chineseQ = "1"
            }
            signParams.level = level
            // If no view is attached, presetStep keeps its previous value; otherwise Chinese gives
            // 1, a preset level gives 2, and anything else gives -1.
            view?.let {
                signParams.presetStep = if (it.hasPresetLevel() || LanguageUtils.isChinese(this.language)) {
                    if (LanguageUtils.isChinese(this.language)) 1 else 2
                } else {
                    -1
                }
            }

            AppPreferences.getInstance().signParams = signParams
            view?.setNextButtonEnabled(true)
        } else {
            // The level below is chosen by exact token strings rather than isTeacherRole. For
            // example, position 2 with token "admin" gives level 3, and any unlisted token gives
            // 2.
            val params = HashMap<String, String>()
            // These roles pick from the doubled level scale
            val level = when (settingsInteractor.token) {
                "user", "admin", "super-admin" -> position*2 - 1
                else -> position
            }

            if (LanguageUtils.isChinese(this.language)) {
                params["pinyin_questions"] = if (level <= 4) "1" else "0"
                params["chinese_questions"] = "1"
            }
            params["language_level"] = "$level"

            // Nothing is sent when no view is attached, because the request is made only inside
            // this block.
            view?.let {
                params["preset_step"] = if (it.hasPresetLevel() || LanguageUtils.isChinese(this.language)) {
                    if (LanguageUtils.isChinese(this.language)) "1" else "2"
                } else {
                    "-1"
                }

                it.showProgress()

                val context = it.context
                // Progress is shown first and is hidden again here only on the offline path.
                if (!TextUtils2.isNetworkAvailable(context)) {
                    it.hideProgress()
                    it.showError(context.getString(R.string.internet_error))
                } else {
                    settingsInteractor.sendMarketingMap(params)
                }
            }
        }
    }

    override fun onLevelScreenShown() {
        analyticsManager.trackLevelSelection()
    }

    override fun attach(view: LevelSelectView) {
        this.view = view
        // Resubscribes only when the earlier subscription was disposed, so repeated attach calls
        // do not add extra consumers.
        if (subscription != null && subscription!!.isDisposed) {
            subscription = rxBus.events
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EventConsumer(this, 13))
        }
    }

    override fun hideLoading() {
        // The subscription is set in init, so this holds; after disposal, events resume only on
        // the next attach.
        subscription!!.dispose()
        view = null
    }

    override fun loadLevels() {
        val levels = ArrayList<LevelItem>()

        with (view!!) {
            // Icon resource ids are copied out before recycle, and any missing entry is stored as
            // -1.
            @SuppressLint("ResourceType") val ta = context.resources.obtainTypedArray(R.array.array_levels_icon)
            val icons = IntArray(ta.length())
            try {
                for (i in icons.indices) {
                    icons[i] = ta.getResourceId(i, -1)
                }
            } finally {
                ta.recycle()
            }

            val levelStrings = if (TextUtils2.isTeacherRole(settingsInteractor.token)) {
                context.resources.getStringArray(R.array.levels_array)
            } else {
                context.resources.getStringArray(R.array.levels_array_simpl)
            }

            levelStrings.forEachIndexed { index, elem ->
                if (TextUtils2.isTeacherRole(settingsInteractor.token)) {
                    // Teacher levels share icons in pairs: indexes 0 and 1 use icons[0], and
                    // indexes 2 and 3 use icons[1].
                    levels.add(LevelItem(elem, icons[index/2]))
                } else {
                    levels.add(LevelItem(elem, icons[index]))
                }
            }

            showLevels(levels)
        }
    }
}
