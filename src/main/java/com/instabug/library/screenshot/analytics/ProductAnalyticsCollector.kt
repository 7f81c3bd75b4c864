package com.instabug.library.screenshot.analytics

import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects errors caused by product configurations,
 * its analytics is the complete set of errors
 * ( SDK errors + errors caused by product )
 * */
internal class ProductAnalyticsCollector(
    private val analyticsHolder: ScreenshotsAnalyticsHolder,
    private val reproConfigurations: ReproConfigurationsProvider,
) : ScreenshotsAnalyticsHolder, Subscriber<AnalyticsEvent> {

    /**
     * Counts each error code once per true-to-false transition of a setting, not once per check.
     */
    val productErrors = mutableMapOf<String, AtomicInteger>()
    /**
     * All previous states start as true, so a setting already off at the first check counts as one
     * transition.
     */
    private var previousReproStepsEnabled = true
    private var previousReproScreenshotsEnabled = true
    private var previousReproScreenshotsAvailable = true
    private var previousIsFeatureAvailable = true

    override fun getAnalytics(): ScreenshotAnalytics {
        // With repro screenshots disabled no capture counters are reported, only the product
        // errors merged below.
        val screenshotAnalytics = if (reproConfigurations.isReproScreenshotsEnabled) {
            analyticsHolder.getAnalytics()
        } else {
            // only for product error
            ScreenshotAnalytics()
        }
        // Product entries replace any SDK entry with the same key, since both maps use error codes
        // as keys.
        screenshotAnalytics.adjustErrorCodes(productErrors)
        return screenshotAnalytics
    }

    override fun onNewEvent(event: AnalyticsEvent) {
        if (event is AnalyticsEvent.ScreenshotEvent.OnConfigurationChanged) {
            handleConfigurations()
        }
        if (event is AnalyticsEvent.ResetAnalyticsEvent) {
            // reset product errors
            productErrors.clear()

            // Restoring the initial true states lets a setting that is still off be counted again
            // in the new analytics period.
            previousIsFeatureAvailable = true
            previousReproStepsEnabled = true
            previousReproScreenshotsEnabled = true
            previousReproScreenshotsAvailable = true
        }
    }

    /*
    *  We track Errors that had been transitioned from 1 to 0
    *  ex ; if user was able to take screenshot before then disabled( true -> false )
    *  that's should count in capturedErrorCodes below
    *
    * */
    fun handleConfigurations() {
        // check whether the user disable repro from the dashboard
        previousIsFeatureAvailable = updateFeatureState(
            currentState = InstabugCore.isFeatureAvailable("REPRO_STEPS"),
            previousState = previousIsFeatureAvailable,
            errorCode = ScreenshotsErrorCodes.REPRO_STEPS_DISABLED_BE
        )

        // check whether the user disable repro from the SDK
        previousReproStepsEnabled = updateFeatureState(
            currentState = reproConfigurations.isReproStepsEnabledSDK(),
            previousState = previousReproStepsEnabled,
            errorCode = reproConfigurations.reproProxyAuthId.adjustReproStepsDisabledSDKErrorCodes()
        )

        // if user disabled repro steps , screenshots is disabled
        // no point in checking isReproScreenshotsEnabledSDK
        if (previousReproStepsEnabled) {
            // check whether the user disable screenshot from the SDK
            updateFeatureState(
                currentState = reproConfigurations.isReproScreenShotsEnabledSDK(),
                previousState = previousReproScreenshotsEnabled,
                errorCode = reproConfigurations.reproProxyAuthId.adjustScreenShotDisabledSDKErrorCodes()
            )
        }

        // update after checks is completed
        previousReproScreenshotsEnabled = reproConfigurations.isReproScreenShotsEnabledSDK()

        // check whether the user disable screenshot from the dashboard
        previousReproScreenshotsAvailable = updateFeatureState(
            currentState = reproConfigurations.isReproScreenshotsAvailable,
            previousState = previousReproScreenshotsAvailable,
            errorCode = reproConfigurations.reproProxyAuthId.adjustRSADisabledBEErrorCodes()
        )
    }

    private fun updateFeatureState(
        currentState: Boolean,
        previousState: Boolean,
        errorCode: String
    ): Boolean {
        // Only an enabled-to-disabled change counts; staying off or turning on adds nothing.
        if (!currentState && previousState) {
            productErrors.getOrPut(errorCode) {
                AtomicInteger()
            }.incrementAndGet()
        }
        // Returned so callers can store it as the next previous state.
        return currentState
    }

    private fun Int.adjustRSADisabledBEErrorCodes(): String {
        // An id of 1 selects the BR code; every other id, including 0, selects the CR code.
        return when (this) {
            1 -> ScreenshotsErrorCodes.BR_RSA_DISABLED_BE
            else -> ScreenshotsErrorCodes.CR_RSA_DISABLED_BE
        }
    }

    private fun Int.adjustReproStepsDisabledSDKErrorCodes(): String {
        return when (this) {
            1 -> ScreenshotsErrorCodes.BR_REPRO_STEPS_DISABLED_SDK
            else -> ScreenshotsErrorCodes.CR_REPRO_STEPS_DISABLED_SDK
        }
    }

    private fun Int.adjustScreenShotDisabledSDKErrorCodes(): String {
        return when (this) {
            1 -> ScreenshotsErrorCodes.BR_SCREENSHOTS_DISABLED_SDK
            else -> ScreenshotsErrorCodes.CR_SCREENSHOTS_DISABLED_SDK
        }
    }
}
