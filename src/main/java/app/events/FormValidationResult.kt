/*
 * Exposes per-field validation results, with three checks that differ only in how an empty list is
 * treated.
 */
package app.events

interface FormValidationResult{
    val results: List<FieldValidation>

    companion object FormValidationResultExtensions{
        // An empty list gives null rather than true.
        fun FormValidationResult.isAllValidOrNull(): Boolean? {
            return if(this.results.isNullOrEmpty()) null else this.results.all { it is FieldValidation.Valid }
        }
        // An empty list yields true, since all() holds vacuously.
        fun FormValidationResult.isAllValid(): Boolean {
            return this.results.all { it is FieldValidation.Valid }
        }
        fun FormValidationResult.isNonEmptyAllValid(): Boolean {
            return this.results.isNullOrEmpty().not() && this.results.all { it is FieldValidation.Valid }
        }
    }
}
