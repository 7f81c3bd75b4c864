package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Type information about a value: its class, its reflected Java type and, where known,
 * its full Kotlin type.
 */
internal interface TypeInfo {
    /** The class of the value. */
    val type: KClass<*>

    /** The reflected Java type of the value. */
    val reifiedType: Type

    /**
     * Null when only the class and the Java type are known.
     */
    val kotlinType: KType?
}
