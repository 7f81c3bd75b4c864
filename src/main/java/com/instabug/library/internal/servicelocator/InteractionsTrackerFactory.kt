/*
 * Creates a new a_2 on each call and gives it the UiNodeTransformerProvider function rather than a
 * transformer instance.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.interactionstracking.a_2

internal class InteractionsTrackerFactory private constructor() : () -> a_2 {
    override operator fun invoke() = a_2(UiNodeTransformerProvider.instance)

    companion object {
        val instance = InteractionsTrackerFactory()
    }
}
