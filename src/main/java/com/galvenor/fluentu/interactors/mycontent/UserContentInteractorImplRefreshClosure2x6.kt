/*
 * Suspending closure that, when invoked with a coroutine scope, calls refresh(true) on the given
 * implementation's playlists.
 */
package com.galvenor.fluentu.interactors.mycontent

import kotlinx.coroutines.CoroutineScope

internal class UserContentInteractorImplRefreshClosure2x6(private val impl: UserContentInteractorImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        impl.playlists.refresh(true)
    }
}
