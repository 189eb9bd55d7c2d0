package app.maintenance

/**
 * T is non-null, so a result value must be passed even when an error is reported.
 */
interface ResultCallback<T : Any> {
    fun onResult(result: T, error: Throwable?)
}
