package app.extensions

import app.result.Result

/**
 * Wraps this throwable in a [Result.Failure].
 */
fun Throwable.failureCause(): Result.Failure = Result.Failure(this)
