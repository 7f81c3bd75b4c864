/*
 * Defines the closed set of singleton content kinds, including Unknown and Separator, each using
 * SimpleType's name-based toString and hashCode.
 */
package app.model.variant

sealed class ContentKind : SimpleType() {

    object Audio : ContentKind()

    object Video : ContentKind()

    object Flashcard : ContentKind()

    object Lesson : ContentKind()

    object Quiz : ContentKind()

    object Text : ContentKind()

    object Image : ContentKind()

    object Unknown : ContentKind()

    object Separator : ContentKind()
}
