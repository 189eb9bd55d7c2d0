/*
 * Turns a form field into a list item that starts with no attachment.
 */
package app.cydelin

import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.FormField2
import id.mit.ineom.android.obj.AttachmentFieldState

fun FormField2.toFormItem() = TsFormValidityState(this, AttachmentFieldState.Idle)
