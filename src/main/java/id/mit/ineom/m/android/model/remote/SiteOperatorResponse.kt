package id.mit.ineom.m.android.model.remote

/**
 * One site operator as listed by the site operator search: id, code and name, and the site type
 * code when the server sends one.
 */
data class SiteOperatorResponse(
    val id: Int,
    val code: String,
    val name: String,
    val siteTypeCode: String? = null,
)
