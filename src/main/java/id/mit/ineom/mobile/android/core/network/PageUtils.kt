/*
 * Turns a one-based page into an item offset; page 3 gives 50.
 */
package id.mit.ineom.mobile.android.core.network

internal fun calculateOffset(page: Int, numberOfItemsPerPage: Int = 25): Int {
    return (page - 1) * numberOfItemsPerPage
}
