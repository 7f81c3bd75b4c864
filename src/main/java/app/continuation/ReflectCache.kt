/*
 * Holds one shared, mutable slot for three reflected methods, with EMPTY as the all-null value.
 */
package app.continuation

import java.lang.reflect.Method

object ReflectCache {
    @JvmField
    var cache: ReflectionMethods? = null

    @JvmField
    val EMPTY = ReflectionMethods(null, null, null)

    class ReflectionMethods(
        @JvmField val primary: Method?,
        @JvmField val secondary: Method?,
        @JvmField val tertiary: Method?
    )
}
