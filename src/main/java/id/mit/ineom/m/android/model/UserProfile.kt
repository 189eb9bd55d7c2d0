package id.mit.ineom.m.android.model

import hf.c_2
import java.io.Serializable

/**
 * Every property defaults to null, so callers may pass any subset by name; Serializable lets
 * instances travel whole.
 */
data class UserProfile(
    @c_2("profile_id")
    val profileId: Int? = null,
    @c_2("profile_name")
    val profileName: String? = null,
    @c_2("profile_description")
    val profileDescription: String? = null,
    @c_2("profile_visible")
    val profileVisible: String? = null,
    @c_2("role_id")
    val roleId: Int? = null,
    @c_2("_profile_parent_id")
    val profileParentId: String? = null,
    @c_2("_profile_updated_by")
    val profileUpdatedBy: String? = null,
    @c_2("_profile_updated_date")
    val profileUpdatedDate: String? = null,
    @c_2("_profile_row_active")
    val profileRowActive: String? = null
) : Serializable
