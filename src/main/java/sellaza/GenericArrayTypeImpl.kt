/*
 * Implements the reflection GenericArrayType around a given element type, so generic array types
 * can be built at runtime and compared with any other implementation.
 */
package sellaza

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType, Type {

    override fun getGenericComponentType(): Type {
        return elementType
    }

    /**
     * Equality depends only on the component type, which is why hashCode uses the element type's
     * hash alone.
     */
    override fun equals(other: Any?): Boolean {
        return other is GenericArrayType && this.elementType == other.genericComponentType
    }

    override fun toString(): String {
        return typeName
    }

    /**
     * The name is the element type's rendered name with "[]" appended.
     */
    override fun getTypeName(): String {
        return kotlin.reflect.a_2.a(elementType) + "[]"
    }

    override fun hashCode(): Int {
        return this.elementType.hashCode()
    }
}
