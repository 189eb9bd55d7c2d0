package app.common

/**
 * The tag a class logs under: its simple class name.
 */
fun getLogTag(owner: Any): String = owner.javaClass.simpleName
