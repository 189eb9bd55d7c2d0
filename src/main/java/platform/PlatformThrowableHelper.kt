package platform

import app.compat.ThrowableHelper

/**
 * The ThrowableHelper of this platform (VersionCheck.defaultChecker). Throwable.addSuppressed exists
 * here, so it is called directly instead of through reflection.
 */
open class PlatformThrowableHelper : ThrowableHelper() {

    override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
