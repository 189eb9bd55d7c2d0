/*
 * Lets a form component be given a data-change listener, which may be null.
 */
package app.form

import app.callbacks3.OnDataChangeListener

interface CallbackAware {
    fun setCallback(callback: OnDataChangeListener?)
}
