/*
 * Gson-mapped role entry that pairs the role id and name with a nullable list of User options.
 */
package app.ticket4

import com.google.gson.annotations.SerializedName
import id.mit.ineom.m.android.model.User

data class RedispatchRole(
    @field:SerializedName("role_id")
    var roleId: Int,
    @field:SerializedName("role_name")
    var roleName: String,
    @field:SerializedName("options")
    var options: ArrayList<User>?
)
