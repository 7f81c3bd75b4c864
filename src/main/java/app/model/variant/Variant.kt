/*
 * Defines four singleton variants, First to Fourth, each named by its class.
 */
package app.model.variant

sealed class Variant : SimpleType() {

    object First : Variant()

    object Second : Variant()

    object Third : Variant()

    object Fourth : Variant()
}
