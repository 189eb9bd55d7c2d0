/*
 * Validator for a material edit text that rejects empty input and reports a "field is required"
 * string resource as the error.
 */
package id.mit.ineom.android.obj

import android.content.res.Resources
import com.rengwuxian.materialedittext.validation.METValidator
import id.mit.ineom.m.android.StringResourceIds

class RequiredValidator(
    resource: Resources
) : METValidator(resource.getString(StringResourceIds.text_this_field_is_required)) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return !isEmpty
    }
}
