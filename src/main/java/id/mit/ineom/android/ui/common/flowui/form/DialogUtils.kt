package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import app.res3.StringIds

/**
 * The required-field rule of FlowFormView: no value, or one whose text is empty, fails with the
 * form's "this field is required" message.
 */
class DialogUtils(private val context: Context) : Validator<FormValue> {

    override fun validate(value: FormValue?): ValidationState {
        return if (value == null || value.asText().isEmpty()) {
            ValidationState.Error(value, context.getString(StringIds.flowuix_text_form_this_field_is_required))
        } else {
            ValidationState.Success(value)
        }
    }
}
