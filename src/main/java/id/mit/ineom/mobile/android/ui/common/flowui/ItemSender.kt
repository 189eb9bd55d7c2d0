/*
 * Sends an item straight to the collector's selection callback by default.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

interface ItemSender<T : Any> {
    val collector: SelectorResultCollector<T>

    fun send(item: T) {
        with(collector) {
            onItemSelected(item)
        }
    }
}
