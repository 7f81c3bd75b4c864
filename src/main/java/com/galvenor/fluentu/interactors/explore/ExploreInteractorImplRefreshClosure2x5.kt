/*
 * Suspend function object taking a coroutine scope that calls refresh(true) on the interactor's
 * flashcard repository.
 */
package com.galvenor.fluentu.interactors.explore

import kotlinx.coroutines.CoroutineScope

internal class ExploreInteractorImplRefreshClosure2x5(
    private val impl: ExploreInteractorImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        impl.flashcardRepository.refresh(true)
    }
}
