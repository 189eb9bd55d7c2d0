package app.util

/** One log line for an error: its class and message, e.g. "SocketTimeoutException: timeout". */
fun Throwable.describe(): String = "${javaClass.simpleName}: $message"
