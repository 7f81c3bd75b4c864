package com.galvenor.fluentu.ui.signup_flow.chinese_chars

import com.galvenor.fluentu.R
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.LoadUserFromDBModel
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ObreFenPresenterImpl @Inject constructor(
    private val settingsInteractor: SettingsInteractor,
    private val rxBus: RxBus,
    private val analiticManager: Lazy<IAnaliticManager>
) : ObreFenPresenter {
    private var obreFenView: ObreFenView? = null
    /**
     * Nullable, but init always assigns it before any other member runs.
     */
    private var busSubscription: Disposable?

    init {
        // Subscribed at construction; unbindView disposes it and bindView creates a new one.
        busSubscription = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()
        ).subscribe { onBusEvent(it) }
    }

    override fun onDestroy() {
        obreFenView = null
        analiticManager.get().flushEvents()
    }

    override fun onPause() {
    }

    override fun bindView(view: ObreFenView) {
        this.obreFenView = view
        // Resubscribes only after a dispose, so a live subscription is never duplicated.
        if (busSubscription != null && busSubscription!!.isDisposed) {
            busSubscription = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { onBusEvent(it) }
        }
    }

    override fun applyTraditionalChinese(traditional: Boolean) {
        // All settings go out as strings.
        val settings = HashMap<String, String>()
        // "1" means traditional and "0" means simplified.
        val useTraditionalChinese = if (traditional) "1" else "0"
        settings["use_traditional"] = useTraditionalChinese
        // The view must be attached; before bindView or after unbindView, the !! throws
        // NullPointerException.
        val inPreset = if (obreFenView!!.isPresetSelected) "4" else "-1"
        // "4" when a preset is selected, otherwise "-1".
        settings["preset_step"] = inPreset
        obreFenView!!.showProgress()
        // When offline, hide progress, show the error and return without saving.
        if (!Utils.checkConnection(obreFenView!!.provideContext().applicationContext)) {
            obreFenView!!.hideProgress()
            val errorString = obreFenView!!.provideContext().getString(R.string.internet_error)
            obreFenView!!.showError(errorString)
            return
        }
        settingsInteractor.saveSettings(settings, null)
    }

    override fun unbindView() {
        // Dispose before dropping the view; bindView will resubscribe because isDisposed is true.
        busSubscription!!.dispose()
        obreFenView = null
    }

    /**
     * Events reach the view only while one is bound: a failed save shows its error, a saved one
     * tells the view whether a daily goal still has to be chosen.
     */
    fun onBusEvent(event: Any) {
        val view = obreFenView ?: return
        if (event is NetworkErrorModel) {
            view.hideProgress()
            view.showError(view.provideContext().getString(R.string.server_error))
        } else if (event is ErrorRevisionModel) {
            view.hideProgress()
            view.showError(view.provideContext().getString(R.string.app_version_error))
        } else if (event is LoadUserFromDBModel) {
            view.hideProgress()
            view.onUserDataLoaded(event.userData!!.dailyGoal <= 0)
        }
    }
}
