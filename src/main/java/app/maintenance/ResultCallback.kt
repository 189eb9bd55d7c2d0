package app.maintenance

/**
 * A null result goes with an error or with an empty response.
 */
fun interface ResultCallback<T> {
    fun onResult(result: T, error: Throwable?)
}
