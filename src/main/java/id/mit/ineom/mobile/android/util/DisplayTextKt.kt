package id.mit.ineom.mobile.android.util

/**
 * A server name or code as shown to the user: underscores become spaces and each word is
 * capitalised, the rest lower case, e.g. "WAITING_APPROVAL" gives "Waiting Approval".
 */
fun String.toDisplayText(): String =
    split(' ', '_').joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.titlecase() } }
