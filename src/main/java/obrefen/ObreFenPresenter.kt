package obrefen

import app.analytics.AnalyticsManager
import app.scheduler.MainScheduler
import app.streak.ActionDispatcher
import app.util.TextUtils2
import bus.RxBus
import dagger.Lazy
import io.reactivex.internal.observers.LambdaObserver
import javax.inject.Inject
import data.api.SettingsInteractor

class ObreFenPresenter @Inject constructor(
    private val settingsInteractor: SettingsInteractor,
    private val rxBus: RxBus,
    private val analiticManager: Lazy<AnalyticsManager>
) : ObreFenPresenter2 {
    private var obreFenView: ObreFenView? = null
    /**
     * Nullable, but init always assigns it before any other member runs.
     */
    private var busSubscription: LambdaObserver?

    init {
        // Subscribed at construction; hideLoading disposes it and showItems creates a new one.
        busSubscription = rxBus.events.observeOn(MainScheduler.getMainThread()
        ).subscribe(ActionDispatcher(
            this,
            13)
        )
    }

    override fun showLoading() {
        obreFenView = null
        analiticManager.get().flush2()
    }

    override fun onPause() {
    }

    override fun showItems(view: ObreFenView) {
        this.obreFenView = view
        // Resubscribes only after a dispose, so a live subscription is never duplicated.
        if (busSubscription != null && busSubscription!!.isDisposed) {
            busSubscription = rxBus.events.observeOn(MainScheduler.getMainThread()).subscribe(ActionDispatcher(this,
                13
            ))
        }
    }

    override fun applyTraditionalChinese(traditional: Boolean) {
        // All settings go out as strings.
        val stringStringHashMap = HashMap<String?, String?>()
        // "1" means traditional and "0" means simplified.
        val useTraditionalChinese = if (traditional) "1" else "0"
        stringStringHashMap["use_traditional"] = useTraditionalChinese
        // The view must be attached; before showItems or after hideLoading, the !! throws
        // NullPointerException.
        val inPreset = if (obreFenView!!.isPresetSelected) "4" else "-1"
        // "4" when a preset is selected, otherwise "-1".
        stringStringHashMap["preset_step"] = inPreset
        obreFenView!!.showProgress()
        // When offline, hide progress, show the error and return without saving.
        if (!TextUtils2.isNetworkAvailable(obreFenView!!.provideContext().applicationContext)) {
            obreFenView!!.hideProgress()
            // 2131886648 is R.string.internet_error
            val errorString = obreFenView!!.provideContext().getString(2131886648)
            obreFenView!!.showError(errorString)
            return
        }
        settingsInteractor.saveAnswers(stringStringHashMap)
    }

    override fun hideLoading() {
        // Dispose before dropping the view; showItems will resubscribe because isDisposed is true.
        busSubscription!!.dispose()
        obreFenView = null
    }
}
