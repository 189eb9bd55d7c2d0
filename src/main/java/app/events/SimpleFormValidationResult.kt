/*
 * Validation results tied to a form and ticket; results returns valueValidationResults as is.
 */
package app.events

data class SimpleFormValidationResult(
    val formId: Int,
    val ticketId: Int,
    val valueValidationResults: List<FieldValidation>
): FormValidationResult{
    override val results: List<FieldValidation> get() = valueValidationResults
}
