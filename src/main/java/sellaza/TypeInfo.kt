/*
 * Describes a type by its nullability, classifier and list of type arguments.
 */
package sellaza

interface TypeInfo {
    fun isNullable(): Boolean

    fun getClassifier(): Classifier

    fun getArguments(): MutableList<TypeArgument?>
}
