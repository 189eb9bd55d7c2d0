package app.ticket4

import hf.c_2
import id.mit.ineom.m.android.model.User

/**
 * options may be null. roleId and roleName are declared non-null.
 */
data class RedispatchRole(
    @field:c_2("role_id")
    var roleId: Int,
    @field:c_2("role_name")
    var roleName: String,
    @field:c_2("options")
    var options: ArrayList<User>?
)
