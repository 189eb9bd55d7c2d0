package app.welvolix.base

import app.callbacks3.OnDataChangeListener
import app.events.FormField2
import app.form.FormComponent
import app.listener.ItemListener

/**
 * A delegate class that combines [ItemListener] and [OnDataChangeListener] functionality.
 *
 * This class acts as a proxy that forwards calls to the provided listener:
 * - [ItemListener] methods are forwarded when the listener is not null.
 * - [OnDataChangeListener] methods are forwarded only when the listener also implements
 *   [OnDataChangeListener].
 *
 * In all other cases the calls are ignored.
 *
 * @param listener The nullable listener that implements [ItemListener] interface.
 */
class ComponentListenerDelegate(private val listener: ItemListener?) : ItemListener, OnDataChangeListener {

    /**
     * The wrapped listener is fixed at construction; another listener needs a new delegate.
     */
    override fun onItemKeyed(key: Int, component: FormField2) {
        listener?.onItemKeyed(key, component)
    }

    override fun onItemRemoved(component: FormField2) {
        listener?.onItemRemoved(component)
    }

    override fun onDataLoaded(isLock: Boolean) {
        // The smart cast holds because listener is a private val; a null listener fails the is
        // check, so no null test is needed.
        if (listener is OnDataChangeListener) {
            listener.onDataLoaded(isLock)
        }
    }

    override fun onItemLockChanged(component: FormField2, isLock: Boolean) {
        listener?.onItemLockChanged(component, isLock)
    }

    override fun onDataReceived(component: FormComponent) {
        if (listener is OnDataChangeListener) {
            listener.onDataReceived(component)
        }
    }

    override fun onItemSelected(component: FormField2) {
        listener?.onItemSelected(component)
    }

    /**
     * key and value are passed on unchanged, including a null value.
     */
    override fun onDataEvent(key: Byte, value: Any?) {
        if (listener is OnDataChangeListener) {
            listener.onDataEvent(key, value)
        }
    }
}
