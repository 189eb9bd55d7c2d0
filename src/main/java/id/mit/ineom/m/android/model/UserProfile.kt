/*
 * Describes a user profile as Gson maps it from JSON keys. Every field is nullable and defaults to
 * null, so a key missing from the JSON leaves its field null.
 */
package id.mit.ineom.m.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserProfile(
    @SerializedName("profile_id")
    val profileId: Int? = null,
    @SerializedName("profile_name")
    val profileName: String? = null,
    @SerializedName("profile_description")
    val profileDescription: String? = null,
    @SerializedName("profile_visible")
    val profileVisible: String? = null,
    @SerializedName("role_id")
    val roleId: Int? = null,
    @SerializedName("_profile_parent_id")
    val profileParentId: String? = null,
    @SerializedName("_profile_updated_by")
    val profileUpdatedBy: String? = null,
    @SerializedName("_profile_updated_date")
    val profileUpdatedDate: String? = null,
    @SerializedName("_profile_row_active")
    val profileRowActive: String? = null
) : Serializable
