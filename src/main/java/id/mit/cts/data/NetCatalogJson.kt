/*
 * Holds one catalog record decoded by Moshi, mapping JSON keys such as necataloggroupId onto
 * camel-case properties. Only id and neId have no default, and the other eight properties fall
 * back to null when their key is absent.
 */
package id.mit.cts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetCatalogJson(
    @Json(name = "id") val id: Int,
    @Json(name = "neId") val neId: String,
    @Json(name = "neName") val neName: String? = null,
    @Json(name = "neRacking") val neRacking: String? = null,
    @Json(name = "neFuncloc") val neFuncloc: String? = null,
    @Json(name = "necataloggroupId") val neCatalogGroupId: Int? = null,
    @Json(name = "necataloggrouptypeId") val neCatalogGroupTypeId: Int? = null,
    @Json(name = "siteoperatorId") val siteOperatorId: Int? = null,
    @Json(name = "siteoperatorCode") val siteOperatorCode: String? = null,
    @Json(name = "siteoperatorName") val siteOperatorName: String? = null
)
