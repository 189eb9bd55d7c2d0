/*
 * Pairs a form field's configuration with its attachment state as a value object. Equality and
 * hashing both use exactly these two properties, so two instances compare by content.
 */
package app.cydelin

import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.FormField2
import id.mit.ineom.android.obj.AttachmentFieldState

class TsFormValidityState(
    val config: FormField2,
    val state: AttachmentFieldState
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TsFormValidityState) return false

        if (config != other.config) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = config.hashCode()
        // Uses the usual multiplier of 31, so equal instances give equal hashes whenever each
        // property's hashCode agrees with its equals.
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "StatefulTsFormValidityConfig(config=$config, state=$state)"
    }
}
