/*
 * Extension shortcuts that pass the receiver to StringInitialUtils.getInitial, optionally with a
 * maximum length.
 */
package app.json

import ay.StringInitialUtils

fun String.getInitial(): String = StringInitialUtils.getInitial(this)

fun String.getInitial(maxLength: Int): String = StringInitialUtils.getInitial(this, maxLength)
