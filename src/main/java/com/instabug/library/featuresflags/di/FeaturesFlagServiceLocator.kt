/*
 * Builds the feature flag components on demand and caches each one as a weak reference, keyed by
 * its interface's class. An instance is reused while something else still holds it and is rebuilt
 * after it is collected. The getters wire the objects together: the manager takes the configs
 * provider and the DB manager, and the configs handler takes the provider and the manager. Getters
 * may therefore create the objects they depend on.
 */
package com.instabug.library.featuresflags.di

import com.instabug.library.featuresflags.caching.FeaturesFlagDBManager
import com.instabug.library.featuresflags.caching.FeaturesFlagDBManagerImpl
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandlerImpl
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProviderImpl
import com.instabug.library.featuresflags.managers.FeatureFlagsManager
import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

object FeaturesFlagServiceLocator {

    /**
     * Values are weak, so this map alone never keeps a component alive. An entry whose referent
     * was collected stays in the map until it is overwritten or reset clears it.
     */
    private val featureFlagObjectMap = mutableMapOf<String, WeakReference<Any>>()

    @JvmStatic
    val featureFlagsManager: FeatureFlagsManager
        @Synchronized get() {
            val key = FeatureFlagsManager::class.toString()
            val value = getIfKeyRefExist(key) ?: run {
                FeatureFlagsManagerImpl(
                    featuresFlagsConfigsProvider,
                    featuresFlagDBManager,
                    PoolProvider.getInstance().orderedExecutor
                ).also {
                    saveRefValues(key, it)
                }
            }
            return value as FeatureFlagsManager
        }

    @JvmStatic
    val featuresFlagDBManager: FeaturesFlagDBManager
        @Synchronized get() {
            val key = FeaturesFlagDBManager::class.toString()
            val value = getIfKeyRefExist(key) ?: run {
                // A missing database manager is tolerated; the implementation receives null instead
                val dbManager = try {
                    IBGDbManager.getInstance()
                } catch (e: Exception) {
                    null
                }
                FeaturesFlagDBManagerImpl(
                    dbManager
                ).also {
                    saveRefValues(key, it)
                }
            }
            return value as FeaturesFlagDBManagerImpl
        }

    @JvmStatic
    val featuresFlagsConfigsHandler: FeatureFlagsConfigsHandler
        @Synchronized get() {
            val key = FeatureFlagsConfigsHandler::class.toString()
            val value = getIfKeyRefExist(key) ?: run {
                FeatureFlagsConfigsHandlerImpl(
                    featuresFlagsConfigsProvider,
                    featureFlagsManager
                ).also {
                    saveRefValues(key, it)
                }
            }
            return value as FeatureFlagsConfigsHandler
        }

    @JvmStatic
    val featuresFlagsConfigsProvider: FeatureFlagsConfigsProvider
        @Synchronized get() {
            val key = FeatureFlagsConfigsProvider::class.toString()
            val value = getIfKeyRefExist(key) ?: run {
                FeatureFlagsConfigsProviderImpl().also {
                    saveRefValues(key, it)
                }
            }
            return value as FeatureFlagsConfigsProvider
        }

    /**
     * Returns null both when the key is absent and when its referent was collected. Either case
     * makes the caller build and store a fresh instance.
     */
    private fun getIfKeyRefExist(key: String) = featureFlagObjectMap[key]?.get()

    private fun saveRefValues(key: String, value: Any) {
        featureFlagObjectMap[key] = WeakReference(value)
    }

    /**
     * Clears every cached reference. Instances already held elsewhere remain usable by their
     * holders, but the next getter call builds a new one.
     */
    fun reset() = featureFlagObjectMap.clear()


}
