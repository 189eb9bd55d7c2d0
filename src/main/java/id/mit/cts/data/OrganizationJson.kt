/*
 * Describes one organization as it arrives in JSON, mapping each JSON key onto a property; id and
 * name must be present, and the other four default to null when their keys are absent.
 */
package id.mit.cts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationJson(
        @Json(name = "orgId")          val id: Int,
        @Json(name = "orgName")        val name: String,
        @Json(name = "orgAlias")       val alias: String? = null,
        @Json(name = "orgParentId")    val parentId: Int? = null,
        @Json(name = "orgParentName")  val parentName: String? = null,
        @Json(name = "description")    val description: String? = null
)
