/*
 * CancellationException that also exposes a cause by overriding Throwable's cause property.
 */
package app.exceptions

import java.util.concurrent.CancellationException

class CancellationWithCause(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : CancellationException(message)
