/*
 * Contract for warming the image cache before explore is shown.
 */
package com.galvenor.fluentu.interactors

/**
 * Prefetches the images of the explore screen into the image cache.
 */
interface IPreloadImagesInteractor {
    fun loadExploreImages()
}
