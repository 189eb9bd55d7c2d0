/*
 * Anything that can be told to update itself, with no arguments and no result.
 */
package app.callbacks3

interface Updatable {
    fun update()
}
