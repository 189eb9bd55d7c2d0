/*
 * Site check result: valid, or one of two failure kinds with a message and code.
 */
package app.asset2

sealed interface SiteCheckResult {
    data object Valid : SiteCheckResult
    data class NotInSite(val message: String, val code: String) : SiteCheckResult
    data class Other(val message: String, val code: String) : SiteCheckResult
}
