package app.callback

/**
 * Click callback of the home section adapters: the section row, the widget inside it, the
 * widget's own sub-position and the action picked.
 */
fun interface ActionHandler<A, B, C, D, R> {
    fun onAction(position: A, itemPosition: B, subPosition: C, action: D): R
}
