/*
 * Implements the reflection WildcardType from at most one upper and one lower bound, so wildcards
 * can be created and compared at runtime. A missing upper bound becomes Object, and the shared
 * star instance is the unbounded wildcard.
 */
package sellaza

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

class WildcardTypeImpl(
    upperBound: Type?,
    lowerBound: Type?
) : WildcardType, Type {
    private val upperBound: Type?
    private val lowerBound: Type?

    init {
        this.lowerBound = lowerBound
        // Defaulting to Object means getUpperBounds always returns exactly one non-null element.
        this.upperBound = upperBound ?: Any::class.java
    }

    override fun getUpperBounds(): Array<Type?> {
        return arrayOf<Type?>(upperBound)
    }

    override fun getLowerBounds(): Array<Type?> {
        return (if (lowerBound == null) arrayOf<Type?>() else arrayOf<Type?>(lowerBound))
    }

    override fun equals(other: Any?): Boolean {
        return other is WildcardType &&
                Arrays.equals(this.upperBounds, other.upperBounds) &&
                Arrays.equals(this.lowerBounds, other.lowerBounds)
    }

    override fun toString(): String {
        return typeName
    }

    override fun getTypeName(): String {
        // A lower bound takes priority: bounds (Object, null) give "?", (X, null) give "? extends"
        // plus X's name, and (any, Y) give "? super" plus Y's name.
        return if (lowerBound != null) (StringBuilder("? super ").append(
            kotlin.reflect.a_2.a(
                lowerBound
            )
        ).toString()) else (if ((upperBound == null || upperBound === Any::class.java)) "?" else (StringBuilder("? extends ").append(kotlin.reflect.a_2.a(upperBound)).toString()))
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(this.upperBounds) xor Arrays.hashCode(this.lowerBounds)
    }

    companion object {
        val star: WildcardTypeImpl

        init {
            // Both bounds null leave upper Object and no lower bound, printed as "?".
            star = WildcardTypeImpl(null, null)
        }
    }
}
