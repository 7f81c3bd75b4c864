/*
 * Holds the canonical names of two marker classes, read once at initialization.
 */
package classnames

import markers.FirstMarker
import markers.SecondMarker

object ClassNames {
    val firstCanonicalName: String
    val secondCanonicalName: String

    init {
        // The cast throws if a class has no canonical name, as local or anonymous classes do.
        firstCanonicalName = FirstMarker::class.java.canonicalName as String
        secondCanonicalName = SecondMarker::class.java.canonicalName as String
    }
}
