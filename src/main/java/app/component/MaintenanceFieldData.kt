/*
 * Exposes a MaintenanceFormField through the FieldDescriptor interface, mapping each property on
 * every read and filling defaults for missing values.
 */
package app.component

import app.events.FieldDescriptor
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.mobile.android.util.jsonToMapDefault

/**
 * @property origin original data represent which must be [MaintenanceFormField]
 */
data class MaintenanceFieldData(val origin: MaintenanceFormField) : FieldDescriptor {
    /**
     * A null id or label becomes an empty string, while name and helpText stay nullable.
     */
    override val id: String get() = origin.id ?: ""
    override val label: String get() = origin.label ?: ""
    override val name: String? get() = origin.field
    override val helpText: String? get() = origin.parent

    override val type: String? get() = origin.type
    override val category: String? get() = origin.uiTypeParams
    override val defaultValue2: String?
        get() {
            // Falls back from uiType to type, and throws when both are null.
            @Suppress("USELESS_ELVIS")
            return origin.uiType ?: type ?: throw IllegalStateException(
                "Can't get the `uiType` from $origin"
            )
        }

    override val order: Int
        get() {
            return origin.order
        }

    /**
     * Only a requirement of exactly 1 counts as required; 0, 2 or any other value gives false.
     */
    override val isRequired: Boolean get() = origin.requirement == 1
    override val isVisible: Boolean get() = origin.isVisible
    override val properties: Map<String?, Any>?
        get() {
            // Parsed from the config JSON on every read; a null config gives null.
            val data = origin.config

            return data?.jsonToMapDefault()
        }

}
