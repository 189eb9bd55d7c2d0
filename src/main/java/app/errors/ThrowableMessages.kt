package app.errors

/** The throwable's message for a log line, its class name when it has none, "" for null. */
fun Throwable?.errorMessage(): String = this?.let { it.message ?: it.javaClass.name } ?: ""
