/*
 * Hosts an animated expandable list and its adapter, and lets callers switch loading on or off,
 * show an empty state or refresh.
 */
package app.callbacks3

import app.ui4.VellaRioAdapter
import id.mit.ineom.m.android.ui.AnimatedExpandableListView

interface ExpandableListHost {
    val listView : AnimatedExpandableListView
    val adapter: VellaRioAdapter
    fun setLoading(loading: Boolean)
    fun showEmpty()
    fun refresh()
}
