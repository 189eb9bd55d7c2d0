/*
 * Declares a no-argument refresh hook that implementers forward or act on.
 */
package welvolix.detail

interface RefreshListener {
    fun refresh()
}
