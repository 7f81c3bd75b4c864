/*
 * Describes a named type parameter together with its list of upper bounds.
 */
package sellaza

interface TypeParameter : Classifier {

    fun getName(): String

    fun getUpperBounds(): MutableList<TypeInfo>

}
