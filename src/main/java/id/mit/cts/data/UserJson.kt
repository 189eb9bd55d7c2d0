/*
 * Describes the user object as Moshi reads it, with id, code and name required and every other
 * field nullable. Moshi generates its adapter, and UserJsonAdapter turns each parsed value into a
 * User2. createdDate is read through the DateTimeStamp qualifier.
 */
package id.mit.cts.data

import id.mit.cts.data.adapter.DateTimeStamp
import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserJson(

    @Json(name = "id")
    val id: Int,

    @Json(name = "code")
    val code: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "assignee")
    val assignee: String?,

    @Json(name = "userSex")
    val userSex: Gender?,

    @Json(name = "phone")
    val phone: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "jobTitle")
    val jobTitle: String?,

    @Json(name = "department")
    val department: String?,

    @DateTimeStamp
    @Json(name = "createdDate")
    val createdDate: Date?,

    @Json(name = "organizationAlias")
    val organizationAlias: String?,

    @Json(name = "organizationName")
    val organizationName: String?,

    @Json(name = "organizationId")
    val organizationId: Int?
)
