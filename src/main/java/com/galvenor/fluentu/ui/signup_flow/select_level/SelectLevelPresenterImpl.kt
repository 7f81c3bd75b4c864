/*
 * Drives the select-level screen: it builds level rows from string and icon resources, then either
 * stores the chosen level locally during sign-up or sends it to the server. A bus subscription,
 * opened in the constructor and reopened in bindView once disposed, listens on the main thread for
 * network errors, version errors and the reloaded user. The user event identifies the user for
 * analytics and advances the screen. generateModels and the sign-up path of checkFurtherActions
 * dereference the view with !!, so bindView must run first.
 */
package com.galvenor.fluentu.ui.signup_flow.select_level

import com.galvenor.fluentu.R
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.net.models.request.SignDataModel
import com.galvenor.fluentu.net.models.userdata.UserData
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.analitycs.AbTestUtils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.galvenor.fluentu.utils.analitycs.User
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.LoadUserFromDBModel
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class SelectLevelPresenterImpl @Inject constructor(
        private val rxBus: RxBus,
        private val settingsInteractor: SettingsInteractor,
        private val analiticManager: IAnaliticManager,
        val sharedHelper: SharedHelper
) : SelectLevelPresenter {

    /**
     * Set in bindView and cleared in unbindView and onDestroy; bus events arriving while it is
     * null are ignored.
     */
    private var selectLevelView: SelectLevelView? = null
    /**
     * Bus subscription; bindView recreates it only when it exists and is already disposed.
     */
    private var subscription: Disposable? = null
    private var trackRegistrationComplete: Disposable? = null

    /**
     * Language from the last checkFurtherActions call; saveLevel and saveLevelToServer read it to
     * decide the Chinese-specific fields, so it must be set before they run.
     */
    private var language: String = ""

    /**
     * Subscribing at construction means events sent before any view is bound are dropped by the
     * null check below.
     */
    init {
        initBus()
    }

    private fun initBus() {
        this.subscription = rxBus
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    if (selectLevelView != null) {
                        if (it is NetworkErrorModel) {
                            selectLevelView!!.hideProgress()
                            selectLevelView!!.showError(selectLevelView!!.provideContext().getString(R.string.server_error))

                        } else if (it is ErrorRevisionModel) {
                            selectLevelView!!.hideProgress()
                            selectLevelView!!.showError(selectLevelView!!.provideContext().getString(R.string.app_version_error))

                        } else if (it is LoadUserFromDBModel) {

                            // userData must be non-null here, since createMixPanelProperties
                            // receives it through !!.
                            val userData = (it as LoadUserFromDBModel).userData
                            createMixPanelProperties(userData!!)

                            selectLevelView!!.hideProgress()
                            // A daily goal of zero or less means none is set yet, so goNext is
                            // told to ask for one.
                            selectLevelView!!.goNext(userData.dailyGoal <= 0)
                        }
                    }
                }
    }


    /**
     * Builds the analytics user from userData and identifies it; needs a bound view for resources
     * and non-null userId, premiumPlan and languageLevel.
     */
    private fun createMixPanelProperties(userData: UserData) {
        Timber.d("createMixPanelProperties: Level")
        var level: Int? = userData.languageLevel?.toInt()

        // Level 0 is treated as the first level
        if (level != null && level == 0) {
            level = 1
        }

        val user = User()
        user.id = userData.userId!!.toLong()
        user.createdDate = userData.created
        user.email = userData.email
        user.name = userData.userName
        user.roleCode = userData.roleCode

        val levelsArray = selectLevelView!!.provideContext().resources.getStringArray(R.array.levels_array)
        // Level is 1-based here, so level 3 reads index 2; mapping 0 to 1 above keeps index 0 from
        // becoming -1.
        val levelName = levelsArray[level!! - 1]

        val languageModel = LanguageModel(sharedHelper.getUserPrimaryLang(sharedHelper.userActiveId))
        val premiumPlan = userData.premiumPlan!!.toInt()
        // Without a subscription the product id is empty, and a missing plan amount becomes 0.
        val premiumId = if (userData.subscription != null) userData.subscription!!.productId else ""
        val premiumAmount: Int? = if (userData.planAmount != null) userData.planAmount!!.toInt() else 0
        val isTrial = userData.isTrial
        val paidPlan = Utils.getPaidPlanNameForMixPanel(
                premiumPlan, premiumId, premiumAmount, isTrial,
                selectLevelView!!.provideContext().resources)

        analiticManager.identifyUser(false,
                languageModel,
                levelName,
                user,
                paidPlan, false,
                AbTestUtils.getAbTestListForMixpanel(sharedHelper))
    }

    /**
     * Flushes queued analytics events before dropping the view; unlike unbindView it leaves the
     * bus subscription running.
     */
    override fun onDestroy() {
        analiticManager.flushEvents()
        selectLevelView = null
    }

    override fun bindView(view: SelectLevelView) {
        this.selectLevelView = view

        // Resubscribes only after unbindView disposed the previous subscription, so binding twice
        // does not stack listeners.
        if (subscription != null) {
            if (this.subscription!!.isDisposed) {
                initBus()
            }
        }
    }

    override fun unbindView() {
        // Disposing here is what lets the next bindView resubscribe.
        this.subscription!!.dispose()
        this.trackRegistrationComplete?.dispose()
        selectLevelView = null
    }

    /**
     * Builds one LevelItem per title, pairing it by index with a description and an icon, and
     * hands the list to the view.
     */
    override fun generateModels() {
        val items = ArrayList<LevelItem>()
        val iconRes = selectLevelView!!.provideContext().resources.obtainTypedArray(R.array.array_levels_icon)
        val iconImgRes = IntArray(iconRes.length())
        // Icon ids are copied out so the typed array can be recycled in finally even if reading
        // fails; entries that are not resources are stored as -1.
        try {
            for (i in 0 until iconRes.length()) {
                iconImgRes[i] = iconRes.getResourceId(i, -1)
            }
        } finally {
            iconRes.recycle()
        }
        val userRoleCode = settingsInteractor.getUserRoleCode()
        val levelsTitleArray: Array<String>
        val levelsDescArray: Array<String>
        val context = selectLevelView!!.provideContext()
        // Roles passing isRoleWithFulLevels get the full title and description lists; others get
        // the simplified ones.
        if (Utils.isRoleWithFulLevels(userRoleCode)) {
            levelsTitleArray = context.resources.getStringArray(R.array.levels_array)
            levelsDescArray = context.resources.getStringArray(R.array.levels_array_desc)
        } else {
            levelsTitleArray = context.resources.getStringArray(R.array.levels_array_simpl)
            levelsDescArray = context.resources.getStringArray(R.array.levels_array_simpl_desc)
        }

        // The index becomes the item's 0-based level, which checkFurtherActions later turns into a
        // 1-based one.
        for ((level, element) in levelsTitleArray.withIndex()) {

            // Full level lists share one icon between each pair of levels
            if (Utils.isRoleWithFulLevels(userRoleCode)) {
                // Integer halving: indexes 4 and 5 both use icon 2, so the icon array needs half
                // as many entries as titles, rounded up.
                items.add(LevelItem(levelsTitleArray[level], levelsDescArray[level],
                        iconImgRes[level / 2], level))
            } else {
                // One icon per level, so the icon array needs at least as many entries as the
                // simplified title list.
                items.add(LevelItem(levelsTitleArray[level], levelsDescArray[level],
                        iconImgRes[level], level))
            }
        }

        selectLevelView!!.setAdapter(items)
    }

    /**
     * Receives the 0-based list position; sign-up stores the level locally and moves on, otherwise
     * it is sent to the server.
     */
    override fun checkFurtherActions(language: String, level: Int, fromsignUp: Boolean) {
        this.language = language
        // Position 0 becomes level 1, position 2 becomes level 3.
        val correctedLevel = level + 1

        if (fromsignUp) {
            val levelsArray: Array<String>
            if (Utils.isRoleWithFulLevels(settingsInteractor.getUserRoleCode())) {
                levelsArray = selectLevelView!!.provideContext().resources.getStringArray(R.array.levels_array)
            } else {
                levelsArray = selectLevelView!!.provideContext().resources.getStringArray(R.array.levels_array_simpl)
            }
            val trait = Traits()
            // correctedLevel - 1 is the original position, so position 2 reports the name at index
            // 2 of the role's list.
            trait.put("Primary Language Level", levelsArray[correctedLevel - 1])
            Analytics.with(selectLevelView!!.provideContext()).identify(trait)

            // saveLevel applies its own role mapping to this 1-based level before storing it.
            saveLevel(correctedLevel)
            // Passes true so the next screen always asks for a daily goal during sign-up.
            selectLevelView?.goNext(true)
        } else {
            saveLevelToServer(correctedLevel)
        }
    }

    override fun saveLevel(level: Int) {
        // For roles shown the simple list, maps the simple scale onto the full scale: levels 1, 2, 3 become 1, 3, 5.
        var correctedLevel = if (Utils.isRoleWithFulLevels(settingsInteractor.getUserRoleCode())) level else level * 2 - 1
        // Updates the stored sign-up model, creating a new one if none was saved, then writes it
        // back below.
        var model = sharedHelper.signDataModels
        if (model == null) {
            model = SignDataModel()
        }

        if (LanguageUtils.isChinese(language)) {
            // Pinyin questions stay on up to level 4 of the stored scale: levels 1 to 4 give "1",
            // 5 and above give "0".
            model.pinyinQ = if (correctedLevel <= 4) "1" else "0"
            model.chineseQ = "1"
        }

        model.level = correctedLevel
        // Preset step is 1 for Chinese, 2 for other languages in the sign-up flow and -1
        // otherwise; without a view it keeps its earlier value.
        if (selectLevelView != null) {
            if (selectLevelView!!.isSignupFlow() || LanguageUtils.isChinese(language)) {
                model.presetStep = if (LanguageUtils.isChinese(language)) 1 else 2
            } else {
                model.presetStep = -1
            }
        }

        sharedHelper.saveSignDataModels(model)
    }

    /**
     * Builds the settings request and sends it only with a bound view and a live connection;
     * nothing here reads the result.
     */
    private fun saveLevelToServer(level: Int) {
        val params = HashMap<String, String>()
        var correctedLevel = level
        val userRoleCode = settingsInteractor.getUserRoleCode()
        // Only the roles user, admin and super-admin are mapped from the simple scale, so level 2
        // becomes 3; other or null roles send the level unchanged.
        if (userRoleCode != null) {
            when (userRoleCode) {
                "user", "admin", "super-admin" -> correctedLevel = level * 2 - 1
            }
        }

        if (LanguageUtils.isChinese(language)) {
            params["pinyin_questions"] = if (correctedLevel <= 4) "1" else "0"
            params["chinese_questions"] = "1"
        }

        params["language_level"] = correctedLevel.toString()

        // Without a bound view the params are built but never sent.
        if (selectLevelView != null) {
            // Same preset-step rule as saveLevel: 1 for Chinese, 2 for other sign-up flows, -1
            // otherwise.
            params["preset_step"] = if (selectLevelView!!.isSignupFlow() || LanguageUtils.isChinese(language)) if (LanguageUtils.isChinese(language)) "1" else "2" else "-1"
            selectLevelView!!.showProgress()
            val context = selectLevelView!!.provideContext()
            // With no connection the request is dropped, not retried: progress is hidden and an
            // internet error shown.
            if (!Utils.checkConnection(context)) {
                selectLevelView!!.hideProgress()
                var error = context.getString(R.string.internet_error)
                selectLevelView!!.showError(error)
            } else {
                settingsInteractor.saveSettings(params, null)
            }
        }
    }

    override fun sendMixpanelScreenAppearEvent() {
        analiticManager.trackSelectLevelDisplay()
    }


    override fun trackRegistrationComplete() {
    }
}
