/*
 * Root of the sealed singleton types: toString gives the object's simple class name, and hashCode
 * hashes that name.
 */
package app.model.variant

sealed class SimpleType {

    object Primary : SimpleType()

    object Secondary : SimpleType()

    @Override
    final override fun hashCode(): Int {
        return toString().hashCode();
    }

    @Override
    final override fun toString(): String {
        return this::class.simpleName!!;
    }
}
