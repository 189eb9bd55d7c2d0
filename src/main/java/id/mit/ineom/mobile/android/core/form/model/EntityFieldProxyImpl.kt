/*
 * Adapts an entity field record to FormFieldInfo by mapping its private values onto the
 * interface's property names. For example, formFieldCode is exposed as fieldChain and formFieldId
 * as fieldValueChain.
 */
package id.mit.ineom.mobile.android.core.form.model

internal data class EntityFieldProxyImpl(
    override val id: String,
    private val columnName: String,
    private val formFieldId: Int,
    private val formFieldCode: String,
    override val label: String,
    private val script: String?,
    private val editable: Boolean,
    private val referenceTable: String,
    private val fieldName: String,
    private val required: Boolean
) : FormFieldInfo {

    override val fieldChain: String get() = formFieldCode

    override val fieldValueChain: Int get() = formFieldId

    override val isEditable: Boolean get() = editable

    override val lookupField: String get() = fieldName

    override val refTable: String get() = referenceTable

    /**
     * A null script is exposed as an empty string, so readers of logicScript never receive null.
     */
    override val logicScript: String get() = script.orEmpty()

    /**
     * A plain record carries no config; the typed fields wrapping it hold their own.
     */
    override val config: TypedEntityField.FieldConfig? get() = null
}
