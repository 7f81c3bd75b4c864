/*
 * Suspend function object that calls refresh(true) on each repository in the interactor's genres
 * map, one after another, each finishing before the next.
 */
package com.galvenor.fluentu.interactors.explore

import kotlinx.coroutines.CoroutineScope

internal class ExploreInteractorImplRefreshClosure2x2(
    private val impl: ExploreInteractorImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (repository in impl.genresMap.values) {
            repository.refresh(true)
        }
    }
}
