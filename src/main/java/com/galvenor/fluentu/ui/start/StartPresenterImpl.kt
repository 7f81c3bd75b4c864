/*
 * Keeps the onboarding view and, once a visitor hash has loaded, identifies the user in Segment
 * analytics, with the A/B test assignments as traits. A process-wide flag on FluentUApplication
 * limits this to one identify per app run. detachView and destroy both just drop the view.
 */
package com.galvenor.fluentu.ui.start

import android.content.Context
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.interactors.IABTestInteractor
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor
import com.galvenor.fluentu.net.RestClient
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.analitycs.AbTestUtils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import dagger.Lazy
import javax.inject.Inject

/**
 * Holds the onboarding screen's collaborators. The screen fetches the visitor hash through
 * [interactor] when none is stored and hands the result back to [onVisitorHashLoaded].
 */
class StartPresenterImpl @Inject constructor(
    private val analiticManager: Lazy<IAnaliticManager>,
    private val clientLazy: Lazy<RestClient>,
    val context: Context,
    val interactor: IABTestInteractor,
    private val authInteractor: AuthInteractor,
    val sharedHelper: SharedHelper
) : StartPresenter {
    private var view: StartView? = null

    override fun bindView(view: StartView) {
        this.view = view
    }

    /**
     * Once the visitor hash is stored, the user is identified in analytics, once per app run, as
     * the screen does when the hash was already there.
     */
    fun onVisitorHashLoaded(loaded: Boolean) {
        // Nothing happens when loading failed or when an earlier call already set the flag.
        if (!loaded || FluentUApplication.analyticsIdentified) {
            return
        }
        // The flag is set before identify runs, so a second call in the same run returns early.
        FluentUApplication.analyticsIdentified = true
        // The anonymous id is the fallback. A positive stored active user id replaces it: 42
        // becomes the user id "42", while 0 keeps the anonymous id.
        var userId = Analytics.with(context).analyticsContext.traits().anonymousId()
        if (sharedHelper.userActiveId > 0) {
            userId = sharedHelper.userActiveId.toString()
        }
        val traits = Traits()
        // Each pair from AbTestUtils becomes one trait, with the first value as key and the second
        // as value.
        for (trait in AbTestUtils.getAbTestListForMixpanel(sharedHelper)) {
            traits.put(trait.first, trait.second)
        }
        Analytics.with(context).identify(userId, traits, null)
    }

    override fun detachView() {
        view = null
    }

    override fun destroy() {
        view = null
    }
}
