/*
 * Defines the two singleton outcomes, Success and Failure, each named by its class.
 */
package app.model.variant

sealed class Outcome : SimpleType() {

    object Success : Outcome()

    object Failure : Outcome()
}
