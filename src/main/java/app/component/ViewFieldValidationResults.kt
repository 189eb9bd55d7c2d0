package app.component

import app.component.ViewFieldValidationResult.Companion.LEVEL_ERROR

/**
 * Return whether validation has errors or not
 */
fun Collection<ViewFieldValidationResult>.hasNoErrors() : Boolean{
    // An empty collection contains no errors, so it returns true.
    return !any {
        it.severity >= LEVEL_ERROR
    }
}
