package id.mit.ineom.mobile.android.core.form.model

/**
 * Adapts a form field record to FormFieldInfo. The id and label pass straight through as
 * properties, and the getters below supply the rest.
 */
internal data class EntityFieldProxyImpl(
    override val id: String,
    private val columnName: String,
    private val formFieldId: Int,
    private val formFieldCode: String,
    override val label: String,
    private val logicScript: String?,
    private val editable: Boolean,
    private val referenceTable: String,
    private val fieldName: String,
    private val required: Boolean
) : FormFieldInfo {

    /**
     * The field chain is the form field's code, and the value chain is its numeric id.
     */
    override fun getFieldChain(): String = formFieldCode

    override fun getFieldValueChain(): Int = formFieldId

    override fun isEditable(): Boolean = required

    override fun getLookupField(): String = fieldName

    override fun getRefTable(): String = referenceTable

    override fun getLogicScript(): String = columnName
}
