/*
 * Declares one source of a model, which may return null when none exists.
 */
package providers

import model.Model

interface ModelSource {
    fun getModel(): Model<*>?
}
