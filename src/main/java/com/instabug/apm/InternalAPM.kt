/*
 * Exposes APM operations as static entry points. Each one forwards its arguments unchanged to a
 * single implementation object, which is fetched from the service locator on first use. None of
 * these methods adds logic of its own.
 */
package com.instabug.apm

import com.instabug.apm.configuration.cp.FeatureAvailabilityCallback
import com.instabug.apm.di.ApmServiceLocator

object InternalAPM {

    /**
     * This is resolved lazily, so the locator is only queried when the first entry point runs. The
     * same instance then serves every later call.
     */
    private val apmImplementation by lazy { ApmServiceLocator.getApmImplementation() }

    /**
     * `_isFeatureEnabledCP` checks whether a feature is enabled and reports the result to the callback
     */
    @JvmStatic
    fun _isFeatureEnabledCP(feature: String, apiName: String, callback: FeatureAvailabilityCallback) =
        apmImplementation.checkFeatureEnabled(feature, apiName, callback)

    @JvmStatic
    fun _isFeatureEnabledCP(feature: String, apiName: String) =
        apmImplementation.isFeatureEnabled(feature, apiName)

    @JvmStatic
    fun _endScreenLoadingCP(timeStampMicro: Long, uiTraceId: Long) = apmImplementation.endScreenLoading(timeStampMicro, uiTraceId)

    @JvmStatic
    fun _reportScreenLoadingCP(startTimeStampMicro: Long, durationMicro: Long, uiTraceId: Long) {
        apmImplementation.reportScreenLoading(startTimeStampMicro, durationMicro, uiTraceId)
    }

    @JvmStatic
    fun _startUiTraceCP(screenName: String, microTimeStamp: Long, traceId: Long) {
        apmImplementation.startUiTrace(screenName, microTimeStamp, traceId)
    }
}
