/*
 * Declares a classifier that also exposes a text label.
 */
package sellaza

interface LabeledType<T> : Classifier
{
    fun getLabel(): String
}
