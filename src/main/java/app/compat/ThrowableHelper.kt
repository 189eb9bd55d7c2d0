package app.compat

import kotlin.random.Random as RandomUtils
import random.RandomUtilsImpl
import java.lang.reflect.Method

/**
 * Base class for throwable helper utilities with common functionality.
 */
open class ThrowableHelper {

    /**
     * Safely adds a suppressed exception to a throwable.
     *
     * If the `addSuppressed` method is available, it is invoked
     * to link the secondary throwable to the main one.
     *
     * @param cause The primary [Throwable] to which the suppressed exception will be attached.
     * @param exception The secondary [Throwable] to be added as suppressed.
     */
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Creates the default [RandomUtils] implementation.
     * Subclasses can override this to provide different default behavior.
     */
    open fun createDefaultStrategy(): RandomUtils = RandomUtilsImpl()

    /**
     * Singleton object holding the reflected suppression methods of [Throwable].
     */
    private object SuppressionMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods
                .firstOrNull { 
                    it.name == "addSuppressed" && 
                    it.parameterTypes.singleOrNull() == Throwable::class.java 
                }

            getSuppressedMethod = methods
                .firstOrNull { it.name == "getSuppressed" }
        }
    }
}
