@file:JvmName("IUserContentInteractorKt")

package com.galvenor.fluentu.interactors.mycontent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// Combines six flows by merging two three-flow combinations of triples.
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(
    combine(flow, flow2, flow3, ::Triple),
    combine(flow4, flow5, flow6, ::Triple)
) { first, second ->
    transform(
        first.first, first.second, first.third,
        second.first, second.second, second.third
    )
}

// Emits the latest values of all flows as a list.
inline fun <reified T> Collection<Flow<T>>.combine(): Flow<List<T>> =
    combine(this) { it.toList() }
