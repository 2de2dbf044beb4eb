/*
 * Adds a suppressed exception to a throwable by reflection. The public addSuppressed(Throwable)
 * method is looked up once, when ThrowableMethods is first used, and if no such method is found,
 * addSuppressed does nothing.
 */
package reflection.throwables

import java.lang.reflect.Method

internal open class SuppressedExceptionAdder {
    object ThrowableMethods {
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.find { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.size == 1 &&
                        method.parameterTypes[0] == Throwable::class.java
            }
        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.find { method -> method.name == "getSuppressed" }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Passing the same throwable as both arguments makes Throwable.addSuppressed throw
        // IllegalArgumentException, which the reflective call rethrows wrapped in
        // InvocationTargetException.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }
}
