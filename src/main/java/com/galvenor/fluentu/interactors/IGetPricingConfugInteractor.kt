/*
 * Contract for caching the pricing screen's remote configuration.
 */
package com.galvenor.fluentu.interactors

/**
 * Loads the remote configuration of the pricing screen.
 */
interface IGetPricingConfugInteractor {
    fun preloadConfiguration()
}
