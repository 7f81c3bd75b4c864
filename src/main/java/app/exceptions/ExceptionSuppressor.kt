/*
 * Attaches one throwable to another as a suppressed exception through reflection, and supplies a
 * random source. Both operations are open so subclasses can replace them. The reflective method
 * lookup runs once, on first use of SuppressedMethodHolder.
 */
package app.exceptions

import app.random.DefaultRandom
import java.lang.reflect.Method
import kotlin.random.Random

open class ExceptionSuppressor {

    object SuppressedMethodHolder {
        // Throwable.addSuppressed(Throwable), or null where the runtime lacks it
        @JvmField
        val addSuppressedMethod: Method?

        @Suppress("unused")
        private val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // Matches only the overload whose single parameter is Throwable, and stays null if no
            // such public method exists.
            addSuppressedMethod = throwableMethods.firstOrNull { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.let { paramTypes ->
                            paramTypes.count() == 1 && paramTypes[0] == Throwable::class.java
                        }
            }
            getSuppressedMethod = throwableMethods.firstOrNull { method -> method.name == "getSuppressed" }
        }
    }

    open fun createRandom(): Random = DefaultRandom()

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // When no method was found this does nothing; otherwise exception is added to cause's
        // suppressed list.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }
}
