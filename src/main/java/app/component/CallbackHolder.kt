package app.component

import app.listener.ItemListener

/**
 * Custom callback implementer for generic component with it's own implementation
 */
interface CallbackHolder {
    /**
     * Null is accepted. The components here then set a null listener on their origin.
     */
    fun setCallback(listener: ItemListener?)
}
