/*
 * Forwards each call to CoreServiceLocator.uiNodesTransformer instead of building a transformer;
 * InteractionsTrackerFactory passes this instance along.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.interactionstracking.UINodeTransformer

internal class UiNodeTransformerProvider private constructor() : () -> UINodeTransformer {

    override fun invoke() = CoreServiceLocator.uiNodesTransformer

    companion object {
        val instance = UiNodeTransformerProvider()
    }
}
