/*
 * Suspend function object that takes a coroutine scope and calls refresh(true) on the interactor's
 * newest repository.
 */
package com.galvenor.fluentu.interactors.explore

import kotlinx.coroutines.CoroutineScope

internal class ExploreInteractorImplRefreshClosure2x1(
    private val impl: ExploreInteractorImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        impl.newestRepository.refresh(true)
    }
}
