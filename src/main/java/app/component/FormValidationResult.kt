/*
 * Holds the validation outcome of one form instance and gives it value semantics. Equality and
 * hashing cover all five constructor fields, including the private ticket id, so two results are
 * equal only when form, ticket, instance, field results and name all match.
 */
package app.component

import app.events.FieldValidation

/**
 * Form validation results
 */
class FormValidationResult(
    val formId : Int,
    private val ticketId : Int,
    val formInstanceId : String,
    override val results: List<FieldValidation> ,
    val name : String?
) : app.events.FormValidationResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormValidationResult) return false

        if (formId != other.formId) return false
        if (ticketId != other.ticketId) return false
        if (formInstanceId != other.formInstanceId) return false
        if (results != other.results) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Folds the same fields as equals with the usual 31 multiplier. A null name adds 0, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = formId
        result = 31 * result + ticketId
        result = 31 * result + formInstanceId.hashCode()
        result = 31 * result + results.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RmAssetActFormValidationResult(" +
                "formId=$formId, " +
                "ticketId=$ticketId, " +
                "formInstanceId=$formInstanceId, " +
                "valueValidationResults=$results, " +
                "name=$name)"
    }

}
