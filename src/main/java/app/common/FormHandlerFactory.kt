/*
 * Turns a FormFieldView into a UiMessage through one factory method.
 */
package app.common

import id.mit.cts.ui.view.FormFieldView

interface FormHandlerFactory {
    fun create(formView: FormFieldView): app.common.UiMessage
}
