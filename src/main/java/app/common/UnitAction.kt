package app.common

/**
 * The action of a sheet whose confirmation needs nothing more than closing it.
 */
val UnitAction: () -> Unit = {}
