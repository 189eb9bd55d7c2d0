/*
 * Form field backed by an Android View; its value is read as Any? but written as a string.
 */
package app.events

import android.view.View

interface FormField2{
    val key: Id?
    val name: String
    val label: String
    val order: String?

    val view: View
    val value: Any?
    fun setValue(v: String?)

    val id: Id
    val position: Int?

    val tooltip: String?

    data class Id(val componentId: String, val fieldId: String)
}
