/*
 * Suspend function object, invoked with a coroutine scope, that calls refresh(true) on the
 * interactor's audio content repository.
 */
package com.galvenor.fluentu.interactors.explore

import kotlinx.coroutines.CoroutineScope

internal class ExploreInteractorImplRefreshClosure2x4(
    private val impl: ExploreInteractorImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        impl.audioContentRepository.refresh(true)
    }
}
