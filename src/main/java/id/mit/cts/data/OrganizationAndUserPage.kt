/*
 * Wraps the list read from the organization key and exposes it as PagedItems whose totalCount is
 * -1 rather than a real count.
 */
package id.mit.cts.data

import app.ticket2.Organization
import app.ticket2.PagedItems

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@JvmInline
value class OrganizationAndUserPage(
	@Json(name = "organization") val organization: List<Organization>,
) {

	fun toPage() = object : PagedItems<Organization> {
		override val totalCount = -1
		override val data = organization
	}
}
