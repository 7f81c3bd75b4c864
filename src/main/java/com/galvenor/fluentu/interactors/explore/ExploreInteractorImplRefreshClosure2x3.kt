/*
 * Suspend function object, invoked with a coroutine scope, that calls refresh(true) on the
 * interactor's video content repository.
 */
package com.galvenor.fluentu.interactors.explore

import kotlinx.coroutines.CoroutineScope

internal class ExploreInteractorImplRefreshClosure2x3(
    private val impl: ExploreInteractorImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        impl.videoContentRepository.refresh(true)
    }
}
