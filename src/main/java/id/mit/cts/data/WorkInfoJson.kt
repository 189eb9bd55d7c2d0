/*
 * Holds one work-info entry as Moshi reads it, with the JSON key workinfoId mapped to id. Only id,
 * time, ticketStatusCode and ticketStatusName are non-null, and the rest may be null. Moshi
 * generates the adapter, and WorkInfoJsonAdapter converts each value into WorkInfo2.
 */
package id.mit.cts.data

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * time carries no qualifier, unlike createdDate in UserJson, so it is read by whatever plain Date
 * adapter the Moshi instance holds.
 */
@JsonClass(generateAdapter = true)
data class WorkInfoJson(

    @Json(name = "workinfoId")
    val id: Int,

    @Json(name = "remark")
    val remark: String?,

    @Json(name = "time")
    val time: Date,

    @Json(name = "state")
    val state: String?,

    @Json(name = "ticketStatusCode")
    val ticketStatusCode: String,

    @Json(name = "ticketStatusName")
    val ticketStatusName: String,

    @Json(name = "status")
    val status: String?,

    @Json(name = "userId")
    val userId: Int?,

    @Json(name = "userName")
    val userName: String?,

    @Json(name = "userPhone")
    val userPhone: String?,

    @Json(name = "roleId")
    val roleId: Int?,

    @Json(name = "roleName")
    val roleName: String?,

    @Json(name = "nossaStatus")
    val nossaStatus: String?,

    @Json(name = "nossaUser")
    val nossaUser: String?,

    @Json(name = "nossaNumber")
    val nossaNumber: String?,

    @Json(name = "orgSectionName")
    val orgSectionName: String?,

    @Json(name = "orgDepartmentName")
    val orgDepartmentName: String?,

    @Json(name = "orgDivisionName")
    val orgDivisionName: String?,

    @Json(name = "updatedField")
    val updatedField: String?,

    @Json(name = "roleOrganizationAlias")
    val roleOrganizationAlias: String?,

    @Json(name = "description")
    val description: String?
)
